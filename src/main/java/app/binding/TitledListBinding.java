/*
 * Gives typed access to a titled list layout with a ConstraintLayout root: a back button, two text
 * views, a list, a progress bar, a remove button, a toolbar and a plain view. The static bind
 * method looks up eight child ids in order and throws NullPointerException naming the first absent
 * one. It casts the root only after all eight are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class TitledListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a Button; any ImageView subclass, such as ImageButton, matches.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as MaterialButton, so a plain Button under R.id.remove_button fails the cast.
   */
  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleText;

  /**
   * The appcompat Toolbar; MaterialToolbar extends it, so a layout may use either, unlike the
   * MaterialToolbar fields of the other bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view3;

  private TitledListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton removeButton, @NonNull TextView textView4,
      @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull View view3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.removeButton = removeButton;
    this.textView4 = textView4;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Camel case R.id.recyclerView, a different id from the R.id.recycler_view used by
      // AccountSettingsBinding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException once all eight children are present.
      return new TitledListBinding((ConstraintLayout) rootView, backButton, progressBar,
          recyclerView, removeButton, textView4, titleText, toolbar, view3);
    }
    // Reached only by a break, with id holding the id whose lookup returned null, such as
    // R.id.view3 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
