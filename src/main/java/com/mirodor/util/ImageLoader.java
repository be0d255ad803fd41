/*
 * Loads avatars into views with Glide. When no usable URL is given, it draws a letter avatar
 * instead: initials from the name plus a background color picked by the name's hash. loadAvatar
 * chooses between the two paths, setPlaceholder sizes the letter drawable from the view, and
 * createPlaceholder combines initialsOf and colorFor through the marker icon builder. It also
 * converts drawables to bitmaps, loads drawables for a listener through ListenerTarget, and judges
 * whether a color is dark.
 */
package com.mirodor.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

import icon.MarkerIconFactory;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import logging.Logger;

/**
 * Avatar and image loading helpers.
 */
public final class ImageLoader {

  public static final ImageLoader INSTANCE = new ImageLoader();

  private static final int[] PALETTE = new int[]{
      0xFFFF6400,
      0xFFCC3333,
      0xFF009966,
      0xFF00AAFF,
      0xFF9966CC,
  };

  private ImageLoader() {
  }

  /**
   * Builds at most two letters: the uppercased first character, then the first letter of the last
   * space-separated word whose uppercased first character is A-Z, scanning backwards. For example,
   * "john smith" gives "JS" and "anna" gives "A". A first character outside A-Z, or any exception,
   * gives "#"; a one-character name is returned unchanged.
   */
  private String initialsOf(String n) {
    if (n == null) return "";
    if (n.isEmpty()) return "";
    if (n.length() == 1) return n;

    StringBuilder initials = new StringBuilder();
    try {
      String prefix = n.substring(0, 1);
      initials.append(prefix.toUpperCase(Locale.getDefault()));

      String iString = initials.toString().toUpperCase(Locale.getDefault());
      if (!(iString.charAt(0) >= 'A' && iString.charAt(0) <= 'Z')) {
        // fallback to name numeric
        initials.setLength(0);
        initials.append("#");
      } else {
        // fallback to last name
        List<String> parts = new Regex(" ").split(n, 0);
        // drop trailing empty parts
        List<String> trimmed = CollectionsKt.emptyList();
        // The split keeps trailing empty strings for trailing spaces, so the list is cut after its
        // last non-empty part.
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
          if (!iterator.previous().isEmpty()) {
            trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
            break;
          }
        }
        String[] nl = trimmed.toArray(new String[0]);
        if (nl.length > 1) {
          boolean appended = false;
          for (int i = nl.length - 1; !appended && i > 0; i--) {
            prefix = nl[i].toUpperCase(Locale.getDefault());
            int j = prefix.charAt(0);

            if (j >= 'A' && j <= 'Z') {
              initials.append(prefix.charAt(0));
              appended = true;
            }
          }
        }
      }
    } catch (Exception e) {
      Logger.INSTANCE.d(e);
      initials.setLength(0);
      initials.append("#");
    }
    return initials.toString();
  }

  private int colorFor(String n) {
    // createPlaceholder passes the name uppercased, so case does not change the color; e.g. "A"
    // hashes to 65, and 65 % 5 = 0 picks the first palette entry.
    final int nh = Math.abs(n.hashCode());
    return PALETTE[nh % PALETTE.length];
  }

  /** The name the profile editor loads an avatar under. */
  public static void load(Context context, String url, ImageView imageView, String name) {
    loadAvatar(context, url, imageView, name);
  }

  public static void loadAvatar(Context context, String url, ImageView imageView, String name) {
    try {
      // Only a non-empty, valid URL goes to Glide; otherwise the name, or "J" when it is null, is
      // drawn as a letter avatar, and errors are logged.
      if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
        // Image loading
        Glide.with(Objects.requireNonNull(context))
            .load(url)
            .apply(RequestOptions.circleCropTransform()
                .placeholder(PlaceholderIds.PLACEHOLDER_IMAGE)
            )
            .transition(DrawableTransitionOptions.withCrossFade(150))
            .into(imageView);
      } else if (name != null) {
        ImageLoader.INSTANCE.setPlaceholder(name, imageView);
      } else {
        ImageLoader.INSTANCE.setPlaceholder("J", imageView);
      }
    } catch (Exception e) {
      Logger.INSTANCE.d(e);
    }
  }

  public Bitmap toBitmap(Drawable drawable) {
    Bitmap bitmap;

    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      return bitmapDrawable.getBitmap();
    }

    int width = drawable.getIntrinsicWidth();
    // Drawables with no intrinsic size report a non-positive value, so a 96-pixel side is used.
    width = width <= 0 ? 96 : width;

    int height = drawable.getIntrinsicHeight();
    height = height <= 0 ? 96 : height;

    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }


  /**
   * A letter avatar, 48x48dp when no size is given.
   *
   * @param n name
   */
  public Drawable createPlaceholder(String n, int w, int h) {
    String initials = initialsOf(n);
    // A view that is not laid out yet reports 0, so 48dp is converted to pixels, e.g. 96 at
    // density 2.0.
    w = w == 0 ? (int) (48f * Resources.getSystem().getDisplayMetrics().density) : w;
    h = h == 0 ? (int) (48f * Resources.getSystem().getDisplayMetrics().density) : h;
    MarkerIconFactory.ShapeBuilder factory = MarkerIconFactory.Companion.builder()
        .beginConfig()
        .height(h).width(w)
        .endConfig();

    return factory.build(initials, colorFor(n.toUpperCase(Locale.getDefault())));
  }

  public void loadDrawable(Context context, String url, ImageLoadListener<?> loadListener) {
    // The listener is called only when Glide delivers a drawable.
    ListenerTarget target = new ListenerTarget(loadListener);

    Glide.with(Objects.requireNonNull(context))
        .load(url)
        .into(target);
  }

  public boolean isDarkColor(int color) {
    final int redV = 30;
    final int greenV = 59;
    final int blueV = 11;
    // The weights sum to 100, so integer division maps the sum to 0-255; pure red gives 30*255/100
    // = 76, which is dark, and white gives 255, which is not.
    int luminance = redV * Color.red(color)
        + greenV * Color.green(color) + blueV * Color.blue(color);
    // Range 0--25500;
    luminance /= 100; // divide by 100, to get range 0-255
    return luminance <= 200;
  }

  public interface ImageLoadListener<T> {
    void onLoaded(T t);
  }

  public void setPlaceholder(String n, ImageView imageView) {
    Drawable drawable = createPlaceholder(n, imageView.getWidth(), imageView.getHeight());
    imageView.setImageDrawable(drawable);
  }
}
