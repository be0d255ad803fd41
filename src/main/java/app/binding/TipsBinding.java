/*
 * Binds a tips screen whose FrameLayout root holds a MotionLayout, an image, a RelativeLayout, a
 * RecyclerView for the tips, a title and subtitle, and three MaterialButtons. bind searches for
 * these nine children under the root in a fixed order, casting the root partway through. It either
 * constructs the binding with all of them or stops at the first one missing and throws a
 * NullPointerException with its resource name. Because every field is final and set only in the
 * private constructor, callers get either a complete binding or none. container and the private
 * root are the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.mirodor.app.R;

public final class TipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialButton howToWearButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton startNowButton;

  @NonNull
  public final MaterialButton startNowKidsButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView tipsRecyclerView;

  @NonNull
  public final TextView title;

  private TipsBinding(@NonNull FrameLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull MaterialButton howToWearButton, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout container,
      @NonNull MaterialButton startNowButton, @NonNull MaterialButton startNowKidsButton,
      @NonNull TextView subtitleText, @NonNull RecyclerView tipsRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.howToWearButton = howToWearButton;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.container = container;
    this.startNowButton = startNowButton;
    this.startNowKidsButton = startNowKidsButton;
    this.subtitleText = subtitleText;
    this.tipsRecyclerView = tipsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The motionLayout field is read from the view with id constraintLayout3, relativeLayout
      // from relativeLayout2 and subtitleText from textView2; callers use the field names, not
      // these ids.
      id = R.id.constraintLayout3;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.how_to_wear_guide_button;
      MaterialButton howToWearButton = ViewBindings.findChildViewById(rootView, id);
      if (howToWearButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast after the first four lookups. A missing motion layout, guide button,
      // image or relative layout is therefore reported before a root that is not a FrameLayout,
      // which would throw ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.start_now_button;
      MaterialButton startNowButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowButton == null) {
        break missingId;
      }

      id = R.id.start_now_kids_button;
      MaterialButton startNowKidsButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowKidsButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here; bind sets no adapter or layout manager on it.
      id = R.id.tips_recycler_view;
      RecyclerView tipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TipsBinding((FrameLayout) rootView, motionLayout, howToWearButton, imageView,
          relativeLayout, container, startNowButton, startNowKidsButton, subtitleText,
          tipsRecyclerView, title);
    }
    // For example, if only tips_recycler_view is absent, id holds R.id.tips_recycler_view at this
    // point and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
