/*
 * Binds a card offering three map types, normal, hybrid and satellite, each built from a border
 * FrameLayout, a button LinearLayout and a label TextView, plus an outer button container. bind
 * casts the root to MaterialCardView, then looks up the ten children in a fixed order. It either
 * passes all of them to the private constructor or throws with the name of the first one it could
 * not find. The binding keeps no state beyond these final references, and card and the private
 * root refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.mirodor.app.R;

public final class MapTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout hybridMapBorder;

  @NonNull
  public final LinearLayout hybridMapButtons;

  @NonNull
  public final TextView hybridMapText;

  @NonNull
  public final FrameLayout normalMapBorder;

  @NonNull
  public final LinearLayout normalMapButtons;

  @NonNull
  public final TextView normalMapText;

  @NonNull
  public final FrameLayout satelliteMapBorder;

  @NonNull
  public final LinearLayout satelliteMapButtons;

  @NonNull
  public final TextView satelliteMapText;

  /**
   * The private constructor takes views already checked non-null by bind, so every public field is
   * set exactly once and is never null afterwards.
   */
  private MapTypeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull LinearLayout buttonContainer, @NonNull FrameLayout hybridMapBorder,
      @NonNull LinearLayout hybridMapButtons, @NonNull TextView hybridMapText,
      @NonNull FrameLayout normalMapBorder, @NonNull LinearLayout normalMapButtons,
      @NonNull TextView normalMapText, @NonNull FrameLayout satelliteMapBorder,
      @NonNull LinearLayout satelliteMapButtons, @NonNull TextView satelliteMapText) {
    this.rootView = rootView;
    this.card = card;
    this.buttonContainer = buttonContainer;
    this.hybridMapBorder = hybridMapBorder;
    this.hybridMapButtons = hybridMapButtons;
    this.hybridMapText = hybridMapText;
    this.normalMapBorder = normalMapBorder;
    this.normalMapButtons = normalMapButtons;
    this.normalMapText = normalMapText;
    this.satelliteMapBorder = satelliteMapBorder;
    this.satelliteMapButtons = satelliteMapButtons;
    this.satelliteMapText = satelliteMapText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even if children are also missing. The cast result serves as both card
      // and root.
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookups follow the field order, the outer container first and then hybrid, normal and
      // satellite. When several views are absent, the message names the earliest in this order: if
      // both hybrid_map_border_container and normal_map_textview are missing, only the hybrid id
      // is reported.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.hybrid_map_border_container;
      FrameLayout hybridMapBorder = ViewBindings.findChildViewById(rootView, id);
      if (hybridMapBorder == null) {
        break missingId;
      }

      id = R.id.hybrid_map_button_container;
      LinearLayout hybridMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (hybridMapButtons == null) {
        break missingId;
      }

      id = R.id.hybrid_map_textview;
      TextView hybridMapText = ViewBindings.findChildViewById(rootView, id);
      if (hybridMapText == null) {
        break missingId;
      }

      id = R.id.normal_map_border_container;
      FrameLayout normalMapBorder = ViewBindings.findChildViewById(rootView, id);
      if (normalMapBorder == null) {
        break missingId;
      }

      id = R.id.normal_map_button_container;
      LinearLayout normalMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (normalMapButtons == null) {
        break missingId;
      }

      id = R.id.normal_map_textview;
      TextView normalMapText = ViewBindings.findChildViewById(rootView, id);
      if (normalMapText == null) {
        break missingId;
      }

      id = R.id.satellite_map_border_container;
      FrameLayout satelliteMapBorder = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMapBorder == null) {
        break missingId;
      }

      id = R.id.satellite_map_button_container;
      LinearLayout satelliteMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMapButtons == null) {
        break missingId;
      }

      id = R.id.satellite_map_textview;
      TextView satelliteMapText = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMapText == null) {
        break missingId;
      }

      return new MapTypeBinding((MaterialCardView) rootView, card, buttonContainer, hybridMapBorder,
          hybridMapButtons, hybridMapText, normalMapBorder, normalMapButtons, normalMapText,
          satelliteMapBorder, satelliteMapButtons, satelliteMapText);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName expands it
    // into its full resource name, which concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
