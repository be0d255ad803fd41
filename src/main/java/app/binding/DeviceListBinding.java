/*
 * Holds the views of a screen rooted at a RelativeLayout. bind finds eight required children by id
 * and keeps them, with the root, in final fields for callers to use. There is no inflate method
 * here, so the caller inflates the layout and passes the resulting view to bind. A missing child
 * makes bind throw instead of returning a partly filled object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mirodor.app.R;

public final class DeviceListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialCardView emptyMessageCardView;

  @NonNull
  public final ImageView plusIconImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private DeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton addButton, @NonNull TextView descriptionTextView,
      @NonNull MaterialCardView emptyMessageCardView, @NonNull ImageView plusIconImageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.descriptionTextView = descriptionTextView;
    this.emptyMessageCardView = emptyMessageCardView;
    this.plusIconImageView = plusIconImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that was already inflated elsewhere. rootView must be a ViewGroup, because
   * ViewBindings.findChildViewById searches only its descendants and returns null for any other
   * view, which fails the first lookup.
   */
  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.add_button;
      // If a view with this id exists but is not an ExtendedFloatingActionButton, the cast throws
      // ClassCastException instead of reaching the missing-id message.
      ExtendedFloatingActionButton addButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The ids description and title fill the fields descriptionTextView and titleTextView. If
      // those layout ids are renamed, these lookups must change with them.
      id = R.id.description;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.empty_message_material_card_view;
      MaterialCardView emptyMessageCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageCardView == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusIconImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DeviceListBinding((RelativeLayout) rootView, addButton, descriptionTextView,
          emptyMessageCardView, plusIconImageView, progressBar, recyclerView, titleTextView,
          toolbar);
    }
    // Resolves the failing id to its resource name, so the message shows a readable id instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
