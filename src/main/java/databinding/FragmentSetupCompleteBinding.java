/*
 * Binds the fragment_setup_complete layout to seven child views: title and description texts, a
 * header image, a tips RecyclerView and three MaterialButtons. The inflate overloads build the
 * tree and hand its root to bind, the only place that creates an instance. bind walks the ids in a
 * fixed order inside a labeled block. The first null lookup breaks out to one shared throw that
 * names that id, so a binding is never built with a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_setup_complete.xml.
 */
public final class FragmentSetupCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final RecyclerView tipsRecyclerView;

  @NonNull
  public final MaterialButton startNowButton;

  @NonNull
  public final MaterialButton startNowKidsButton;

  @NonNull
  public final MaterialButton howToWearGuideButton;

  private FragmentSetupCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull ImageView headerImageView, @NonNull RecyclerView tipsRecyclerView, @NonNull MaterialButton startNowButton, @NonNull MaterialButton startNowKidsButton, @NonNull MaterialButton howToWearGuideButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.headerImageView = headerImageView;
    this.tipsRecyclerView = tipsRecyclerView;
    this.startNowButton = startNowButton;
    this.startNowKidsButton = startNowKidsButton;
    this.howToWearGuideButton = howToWearGuideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, which bind needs as its
    // search root.
    View root = inflater.inflate(R.layout.fragment_setup_complete, parent, false);
    // With attachToParent true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each break below lands after this block and skips the constructor call.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }
      id = R.id.tipsRecyclerView;
      RecyclerView tipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecyclerView == null) {
        break missingId;
      }
      id = R.id.startNowButton;
      MaterialButton startNowButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowButton == null) {
        break missingId;
      }
      // For example, if startNowButton exists but startNowKidsButton does not, id equals
      // startNowKidsButton when the break happens, and howToWearGuideButton is never looked up.
      id = R.id.startNowKidsButton;
      MaterialButton startNowKidsButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowKidsButton == null) {
        break missingId;
      }
      id = R.id.howToWearGuideButton;
      MaterialButton howToWearGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (howToWearGuideButton == null) {
        break missingId;
      }
      // Runs only when all seven lookups returned views; the cast needs the root to be a
      // LinearLayout.
      return new FragmentSetupCompleteBinding((LinearLayout) rootView, titleTextView, descriptionTextView, headerImageView, tipsRecyclerView, startNowButton, startNowKidsButton, howToWearGuideButton);
    }
    // getResourceName converts the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
