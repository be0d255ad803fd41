/*
 * Binds the layout that inflate loads, a ConstraintLayout root holding one progress bar, to typed
 * fields. bind casts the root first, then looks up the progress bar by id, and builds the binding
 * only when it is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirodor.app.R;

public final class ProgressFragmentBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  private ProgressFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout container, ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mirodor_setup_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressFragmentBinding bind(View rootView) {

    // Cast before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before the progress bar is looked up.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.oobe_progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressFragmentBinding((ConstraintLayout) rootView, container, progressBar);
    }
    // Only one lookup can fail, so a missing progress bar is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
