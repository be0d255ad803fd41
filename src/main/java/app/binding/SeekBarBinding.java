/*
 * Binds a panel inside a ConstraintLayout root: a close button, a title and subtitle, a scrollable
 * summary area and a DiscreteSeekBar from an external widget library. bind finds the five children
 * under the root, casts the root, and returns a binding whose final fields hold them. The first
 * missing child ends the search with a NullPointerException naming its resource. container and the
 * private root are one object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DiscreteSeekBar rangeSeekBar;

  @NonNull
  public final NestedScrollView summary;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout container, @NonNull DiscreteSeekBar rangeSeekBar,
      @NonNull NestedScrollView summary, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.rangeSeekBar = rangeSeekBar;
    this.summary = summary;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast sits after the close button check and before the other lookups. A missing close
      // button is therefore reported ahead of a wrong root type, while the remaining children are
      // only checked on a ConstraintLayout root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.range_seekbar;
      DiscreteSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.summary;
      NestedScrollView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // subtitleText is bound to the view with id textView5 and titleText to title; renaming a
      // field does not change which view id it reads.
      id = R.id.textView5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SeekBarBinding((ConstraintLayout) rootView, closeButton, container, rangeSeekBar,
          summary, subtitleText, titleText);
    }
    // For example, if only summary is absent, id holds R.id.summary here and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
