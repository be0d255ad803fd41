/*
 * Binds a detail screen whose root is a ScrollView to its description text, image, progress bar
 * and title. bind looks these up in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the private root and the value getRoot returns, because both come from the view
   * passed to bind.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView titleTextView;

  private DetailScrollBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollRoot,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.scrollRoot = scrollRoot;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Uses the camel-case id imageView, so renaming it in the layout means changing this
      // reference too.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches only children and
      // would never match the root; a non-ScrollView root throws ClassCastException here, before
      // the title lookup runs.
      ScrollView scrollRoot = (ScrollView) rootView;

      // The id is title_textview, which differs from title and title_text used by other screens.
      id = R.id.title_textview;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DetailScrollBinding((ScrollView) rootView, descriptionTextView, imageView,
          progressBar, scrollRoot, titleTextView);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
