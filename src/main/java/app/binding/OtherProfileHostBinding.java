/*
 * Wraps the fragment_other_profile_host layout, rooted at a ScrollView that holds a description, a
 * progress bar and a title. inflate creates the tree and calls bind, which finds the children by
 * id and stores the root twice, as rootView and scrollView. A missing child makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class OtherProfileHostBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root itself, reached by cast. It holds the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  private OtherProfileHostBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionTextView, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherProfileHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the view layout parameters from
    // parent. The add is done separately, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.fragment_other_profile_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherProfileHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This step sets no id, and a root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      // The id title_textview fills titleTextView.
      id = R.id.title_textview;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new OtherProfileHostBinding((ScrollView) rootView, descriptionTextView, progressBar,
          scrollView, titleTextView);
    }
    // id names description_text_view, progress_bar or title_textview, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
