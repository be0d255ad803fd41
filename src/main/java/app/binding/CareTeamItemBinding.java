/*
 * Binds the care team list item layout. inflate builds the layout and hands its root to bind,
 * which finds the info and name text views and the profile icon and returns them with the root
 * LinearLayout, or throws naming the first missing view. Fields are final and set once in the
 * private constructor, so a binding always holds non-null views from one inflated tree. container
 * and the private root are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class CareTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final LinearLayout container;

  private CareTeamItemBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView name, @NonNull ImageView profileIcon, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.info = info;
    this.name = name;
    this.profileIcon = profileIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while the
    // returned view stays the item root rather than the parent, which bind needs. addView then
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.mirodor.app.R.layout.list_item_care_team_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareTeamItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.mirodor.app.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.mirodor.app.R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new CareTeamItemBinding((LinearLayout) rootView, info, name, profileIcon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
