/*
 * Wraps the avatar selection layout, a RelativeLayout holding a RecyclerView and a plain View, so
 * callers reach both through fields. inflate creates the layout and optionally attaches it, then
 * delegates to bind. bind finds both children in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class AvatarSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final View line;

  private AvatarSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView avatarRecyclerView, @NonNull View line) {
    this.rootView = rootView;
    this.avatarRecyclerView = avatarRecyclerView;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_avatar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, R.id.avatar_recycler_view);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so any widget type under that id satisfies the check.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new AvatarSelectBinding((RelativeLayout) rootView, avatarRecyclerView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
