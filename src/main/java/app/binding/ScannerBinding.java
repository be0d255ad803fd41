/*
 * Gives typed access to the views of a screen built around a CameraView from the cameraview
 * library, under a ConstraintLayout root. Alongside the CameraView it holds a CardView, a flash
 * button, a progress bar and a scanning-box image. bind looks up five children by ID and builds
 * the holder. contentLayout is not looked up by ID; it is the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirodor.app.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView and getRoot, assigned from the root cast in bind rather than found by
   * ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView scanningBox;

  private ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull CardView cardView, @NonNull ImageView flashButton, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView scanningBox) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cardView = cardView;
    this.flashButton = flashButton;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.scanningBox = scanningBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      // Uses the progressBar ID, while other bindings here use progress_bar; these are two
      // separate resource IDs.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs before scanningBox is searched for, so a root of the wrong type throws
      // ClassCastException even when scanningBox is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scanningBox;
      ImageView scanningBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanningBox == null) {
        break missingId;
      }

      return new ScannerBinding((ConstraintLayout) rootView, cameraView, cardView, flashButton,
          progressBar, contentLayout, scanningBox);
    }
    // id is whichever of the five IDs failed, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
