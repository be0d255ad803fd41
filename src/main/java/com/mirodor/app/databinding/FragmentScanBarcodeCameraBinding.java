/*
 * Holds typed references to the views of the fragment_scan_barcode_camera layout: a FrameLayout
 * root, a CameraView from the otaliastudios cameraview library, two ImageViews, an inner
 * FrameLayout and a ProgressBar. Either inflate overload inflates the layout and passes its root
 * to bind, which can also be called directly. bind resolves the five children in field order and
 * throws a NullPointerException for the first id it cannot find, so a binding never holds a null
 * field.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Typed references to the views of layout/fragment_scan_barcode_camera.xml.
 */
public final class FragmentScanBarcodeCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView scanningBox;

  /**
   * cardView is bound as a plain FrameLayout, so the view with this id must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout cardView;

  /**
   * flashButton is typed as an ImageView, not a Button, so the layout may declare any ImageView
   * subclass under this id.
   */
  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentScanBarcodeCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView scanningBox, @NonNull FrameLayout cardView, @NonNull ImageView flashButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.scanningBox = scanningBox;
    this.cardView = cardView;
    this.flashButton = flashButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarcodeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBarcodeCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; attaching happens on the
    // next line and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_scan_barcode_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarcodeCameraBinding bind(@NonNull View rootView) {
    int id;
    // The CameraView is looked up first, so when it is absent its id is reported even if later
    // views are absent as well.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }
      id = R.id.scanningBox;
      ImageView scanningBox = ViewBindings.findChildViewById(rootView, id);
      if (scanningBox == null) {
        break missingId;
      }
      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast fails with a ClassCastException.
      return new FragmentScanBarcodeCameraBinding((FrameLayout) rootView, cameraView, scanningBox, cardView, flashButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
