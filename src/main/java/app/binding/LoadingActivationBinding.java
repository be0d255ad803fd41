/*
 * Binds an already inflated loading layout with a RelativeLayout root to typed fields for its
 * text, placeholder image and SpinKitView animation. Callers supply the root to bind, which finds
 * the three children by id in order and throws a NullPointerException naming the first id not
 * found. container is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mirodor.app.R;

public final class LoadingActivationBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final TextView activationTextView;

  public final ImageView avatarPlaceholder;

  public final SpinKitView loadingAnimation;

  public final RelativeLayout container;

  private LoadingActivationBinding(RelativeLayout rootView,
      TextView activationTextView, ImageView avatarPlaceholder,
      SpinKitView loadingAnimation, RelativeLayout container) {
    this.rootView = rootView;
    this.activationTextView = activationTextView;
    this.avatarPlaceholder = avatarPlaceholder;
    this.loadingAnimation = loadingAnimation;
    this.container = container;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout root, since the lookups search beneath it.
   */
  public static LoadingActivationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activation_text;
      TextView activationTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (activationTextView == null) {
        break missingId;
      }

      id = R.id.avatar_activation_placeholder;
      ImageView avatarPlaceholder = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      SpinKitView loadingAnimation = (SpinKitView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The cast comes only after the three lookups, so a root of another type surfaces as
      // ClassCastException here only when all three children were found; a missing child is
      // reported first.
      RelativeLayout container = (RelativeLayout) rootView;

      return new LoadingActivationBinding((RelativeLayout) rootView, activationTextView,
          avatarPlaceholder, loadingAnimation, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
