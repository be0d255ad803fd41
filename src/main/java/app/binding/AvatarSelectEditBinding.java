/*
 * Wraps the editable avatar selection layout, which adds a close button, a title and a FrameLayout
 * named toolbar to the avatar list and divider line. inflate builds the view from its layout
 * resource and passes it to bind. bind checks the five children in a fixed order and only then
 * calls the private constructor, so a returned binding always has all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class AvatarSelectEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Stores references only; callers get the views through the public final fields.
   */
  private AvatarSelectEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView avatarRecyclerView, @NonNull ImageView closeButton,
      @NonNull View line, @NonNull TextView titleText, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.avatarRecyclerView = avatarRecyclerView;
    this.closeButton = closeButton;
    this.line = line;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSelectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachment is requested it happens through
    // addView, so bind always receives the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_avatar_select_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSelectEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, R.id.avatar_recycler_view);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar here is a FrameLayout, so code using this field gets only FrameLayout methods,
      // not those of a toolbar widget.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups above succeeded. The root must be a RelativeLayout for the cast to pass.
      return new AvatarSelectEditBinding((RelativeLayout) rootView, avatarRecyclerView, closeButton,
          line, titleText, toolbar);
    }
    // The numeric id from the failed step becomes its full resource name so the message identifies
    // which of the five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
