/*
 * Binds the views of a verification layout whose root is a FrameLayout to typed fields: confirm
 * and resend buttons, three text views, a progress bar, a NestedScrollView, a ConstraintLayout and
 * a PinEntryEditText. inflate loads the layout and hands its root to bind. bind finds each of the
 * nine children by id in a fixed order and creates the binding only if every one is found. Here
 * container is a looked-up child, not the root, and the root is cast to FrameLayout only when the
 * binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;
import com.mirodor.customviews.PinEntryEditText;

public final class OrderTransferVerifyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; no public field exposes it, so callers reach the root only that way.
   */
  private final FrameLayout rootView;

  public final MaterialButton confirmButton;

  /**
   * Found by id beneath the root rather than being the root itself.
   */
  public final ConstraintLayout container;

  public final TextView customerExpTextView;

  public final TextView descriptionView;

  public final ProgressBar progressBar;

  public final MaterialButton resendButton;

  public final NestedScrollView scrollView;

  public final TextView titleView;

  public final PinEntryEditText verificationCodePinEntry;

  private OrderTransferVerifyBinding(FrameLayout rootView,
      MaterialButton confirmButton, ConstraintLayout container,
      TextView customerExpTextView, TextView descriptionView,
      ProgressBar progressBar, MaterialButton resendButton,
      NestedScrollView scrollView, TextView titleView,
      PinEntryEditText verificationCodePinEntry) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.container = container;
    this.customerExpTextView = customerExpTextView;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.verificationCodePinEntry = verificationCodePinEntry;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderTransferVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind searches;
    // attaching afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.order_transfer_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderTransferVerifyBinding bind(View rootView) {
    int id;
    // The nine lookups run in declaration order; if several views are missing, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customer_exp_textview;
      TextView customerExpTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customerExpTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_button;
      MaterialButton resendButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verification_code_pin_entry;
      PinEntryEditText verificationCodePinEntry = (PinEntryEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verificationCodePinEntry == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all lookups, so a root of another type shows
      // up as ClassCastException only when every child was found.
      return new OrderTransferVerifyBinding((FrameLayout) rootView, confirmButton, container,
          customerExpTextView, descriptionView, progressBar, resendButton, scrollView, titleView,
          verificationCodePinEntry);
    }
    // Example: if confirm_button is found but container is missing, id holds the container id when
    // the break happens, and the message ends with id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
