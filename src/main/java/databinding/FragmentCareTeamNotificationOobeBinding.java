/*
 * Binds the fragment_care_team_notification_oobe layout to its back button, description text and
 * next button. bind routes every missing-view case through one labeled block. Each failed lookup
 * breaks out of that block and falls through to a single throw, which reports the id assigned just
 * before the break. There is no one-argument inflate here, so callers always pass a parent, which
 * may be null, and the attach flag.
 */
package databinding;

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

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

/**
 * View binding of layout/fragment_care_team_notification_oobe: the care-team notification step
 * with its back button, description and next button.
 */
public final class FragmentCareTeamNotificationOobeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentCareTeamNotificationOobeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView descriptionText,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareTeamNotificationOobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_care_team_notification_oobe, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareTeamNotificationOobeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so the code after the block runs only when a
    // lookup failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FragmentCareTeamNotificationOobeBinding((LinearLayout) rootView, backButton,
          descriptionText, nextButton);
    }
    // id still holds the last value assigned before the break. For example, with back_button and
    // description_text present but next_button missing, the message names next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
