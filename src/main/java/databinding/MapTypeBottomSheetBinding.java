/*
 * Holds typed references to the map type sheet's three option groups, each made of a background
 * frame, an option layout and a text label, for the normal, satellite and hybrid types. There are
 * no inflate methods; instances come only from bind, which the trusted place map binding calls on
 * the included sheet view. bind searches the nine child ids in a fixed order below the given root
 * and stops at the first missing one. Otherwise it returns a binding whose root and
 * bottomSheetContainer are the same MaterialCardView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.mirodor.app.R;

/**
 * Views of the map type sheet (layout map_type, included by fragment_trusted_places_map): a
 * background, an option button and a label for each of the normal, satellite and hybrid map types.
 */
public final class MapTypeBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as bottomSheetContainer.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Not looked up by id: bind passes the cast root for both this field and rootView, so this is
     * the sheet's root card.
     */
    @NonNull
    public final MaterialCardView bottomSheetContainer;

    /**
     * Bound from normal_map_border_container. The satellite and hybrid fields below follow the
     * same border_container, button_container and textview id pattern.
     */
    @NonNull
    public final FrameLayout normalMapBackground;

    @NonNull
    public final LinearLayout normalMapOption;

    @NonNull
    public final TextView normalMapText;

    @NonNull
    public final FrameLayout satelliteMapBackground;

    @NonNull
    public final LinearLayout satelliteMapOption;

    @NonNull
    public final TextView satelliteMapText;

    @NonNull
    public final FrameLayout hybridMapBackground;

    @NonNull
    public final LinearLayout hybridMapOption;

    @NonNull
    public final TextView hybridMapText;

    /**
     * When called from bind it receives rootView twice, once as the root and once as
     * bottomSheetContainer.
     */
    private MapTypeBottomSheetBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView bottomSheetContainer, @NonNull FrameLayout normalMapBackground, @NonNull LinearLayout normalMapOption, @NonNull TextView normalMapText, @NonNull FrameLayout satelliteMapBackground, @NonNull LinearLayout satelliteMapOption, @NonNull TextView satelliteMapText, @NonNull FrameLayout hybridMapBackground, @NonNull LinearLayout hybridMapOption, @NonNull TextView hybridMapText) {
        this.rootView = rootView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.normalMapBackground = normalMapBackground;
        this.normalMapOption = normalMapOption;
        this.normalMapText = normalMapText;
        this.satelliteMapBackground = satelliteMapBackground;
        this.satelliteMapOption = satelliteMapOption;
        this.satelliteMapText = satelliteMapText;
        this.hybridMapBackground = hybridMapBackground;
        this.hybridMapOption = hybridMapOption;
        this.hybridMapText = hybridMapText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /** Finds each bound view by its id; a missing view fails with that view's id name. */
    @NonNull
    public static MapTypeBottomSheetBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so the throw below always names the id that failed.
        int id = 0;
        // Labelled block: a missing view breaks to the throw, while success leaves only through
        // the return.
        missingId: {
            // The root card itself is never searched, because ViewBindings.findChildViewById looks
            // only among its descendants.
            id = R.id.normal_map_border_container;
            FrameLayout normalMapBackground = ViewBindings.findChildViewById(rootView, id);
            if (normalMapBackground == null) {
                break missingId;
            }
            id = R.id.normal_map_button_container;
            LinearLayout normalMapOption = ViewBindings.findChildViewById(rootView, id);
            if (normalMapOption == null) {
                break missingId;
            }
            id = R.id.normal_map_textview;
            TextView normalMapText = ViewBindings.findChildViewById(rootView, id);
            if (normalMapText == null) {
                break missingId;
            }
            id = R.id.satellite_map_border_container;
            FrameLayout satelliteMapBackground = ViewBindings.findChildViewById(rootView, id);
            if (satelliteMapBackground == null) {
                break missingId;
            }
            id = R.id.satellite_map_button_container;
            LinearLayout satelliteMapOption = ViewBindings.findChildViewById(rootView, id);
            if (satelliteMapOption == null) {
                break missingId;
            }
            id = R.id.satellite_map_textview;
            TextView satelliteMapText = ViewBindings.findChildViewById(rootView, id);
            if (satelliteMapText == null) {
                break missingId;
            }
            id = R.id.hybrid_map_border_container;
            FrameLayout hybridMapBackground = ViewBindings.findChildViewById(rootView, id);
            if (hybridMapBackground == null) {
                break missingId;
            }
            id = R.id.hybrid_map_button_container;
            LinearLayout hybridMapOption = ViewBindings.findChildViewById(rootView, id);
            if (hybridMapOption == null) {
                break missingId;
            }
            id = R.id.hybrid_map_textview;
            TextView hybridMapText = ViewBindings.findChildViewById(rootView, id);
            if (hybridMapText == null) {
                break missingId;
            }
            // Both casts apply to the same rootView, so a root that is not a MaterialCardView
            // throws ClassCastException even though every child was found.
            return new MapTypeBottomSheetBinding((MaterialCardView) rootView, (MaterialCardView) rootView, normalMapBackground, normalMapOption, normalMapText, satelliteMapBackground, satelliteMapOption, satelliteMapText, hybridMapBackground, hybridMapOption, hybridMapText);
        }
        // Example: with all three normal views present and satellite_map_border_container absent,
        // id holds that id. The message then ends with its full
        // package:id/satellite_map_border_container name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
