/*
 * Binds an already inflated welcome layout, rooted in a FrameLayout, to typed fields for its
 * buttons, two images, a development container and two text views. Callers inflate the layout
 * themselves and pass its root to bind, which looks up nine children by id in a fixed order and
 * constructs the binding only when each is found. The root is cast to FrameLayout at construction,
 * after every lookup, and a missing child ends the process with a NullPointerException naming its
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class WelcomeScreenBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed only through getRoot; no other field here holds the root.
   */
  private final FrameLayout rootView;

  public final MaterialButton buyNowButton;

  public final LinearLayout developmentContainer;

  public final ImageView imageView;

  /**
   * Bound from the imageView2 id, while imageView comes from the imageView id.
   */
  public final ImageView secondImageView;

  public final MaterialButton loginButton;

  /**
   * newUserButton1 and newUserButton2 come from the new_user_button_1 and new_user_button_2 ids;
   * both must exist for bind to succeed.
   */
  public final MaterialButton newUserButton1;

  public final MaterialButton newUserButton2;

  public final TextView serverTextView;

  public final TextView titleTextView;

  private WelcomeScreenBinding(FrameLayout rootView, MaterialButton buyNowButton,
      LinearLayout developmentContainer, ImageView imageView,
      ImageView secondImageView, MaterialButton loginButton,
      MaterialButton newUserButton1, MaterialButton newUserButton2,
      TextView serverTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.developmentContainer = developmentContainer;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.loginButton = loginButton;
    this.newUserButton1 = newUserButton1;
    this.newUserButton2 = newUserButton2;
    this.serverTextView = serverTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated layout root, since each lookup searches beneath it.
   */
  public static WelcomeScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buy_now;
      MaterialButton buyNowButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.development_container;
      LinearLayout developmentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (developmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView secondImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.new_user_button_1;
      MaterialButton newUserButton1 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newUserButton1 == null) {
        break missingId;
      }

      id = R.id.new_user_button_2;
      MaterialButton newUserButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newUserButton2 == null) {
        break missingId;
      }

      id = R.id.server;
      TextView serverTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serverTextView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new WelcomeScreenBinding((FrameLayout) rootView, buyNowButton, developmentContainer,
          imageView, secondImageView, loginButton, newUserButton1, newUserButton2, serverTextView,
          titleTextView);
    }
    // Example: if buy_now is missing, the very first break leaves id set to the buy_now id, so no
    // later view is checked and the message ends with id/buy_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
