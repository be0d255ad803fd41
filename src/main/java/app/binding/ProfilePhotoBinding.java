/*
 * Binds a ConstraintLayout screen with two FrameLayout option areas, a button, an avatar container
 * with its image, and a plain divider view. Callers inflate the layout elsewhere and call bind.
 * bind performs six lookups and casts the root only inside the constructor call, once all six have
 * succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class ProfilePhotoBinding implements ViewBinding {
    public final FrameLayout chooseFromLibraryFrame;
    public final MaterialButton nextButton;
    public final View divider;
    public final FrameLayout profileAvatarContainer;
    public final ImageView profileAvatarImage;
    private final ConstraintLayout rootView;
    public final FrameLayout takePhotoFrame;

    /**
     * The last parameter, the untyped view found under R.id.view, becomes divider, even though
     * divider is declared third among the fields. Position in this signature, not field order,
     * decides which view goes where.
     */
    private ProfilePhotoBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, MaterialButton materialButton, FrameLayout frameLayout2, ImageView imageView, FrameLayout frameLayout3, View view) {
        this.rootView = constraintLayout;
        this.chooseFromLibraryFrame = frameLayout;
        this.nextButton = materialButton;
        this.profileAvatarContainer = frameLayout2;
        this.profileAvatarImage = imageView;
        this.takePhotoFrame = frameLayout3;
        this.divider = view;
    }

    /**
     * Each lookup sets id first, so the exception at the end names the first of the six children
     * that could not be found.
     */
    public static ProfilePhotoBinding bind(View view) {
        int id = R.id.choose_from_library_frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.choose_from_library_frame_layout);
        if (frameLayout != null) {
            id = R.id.next_button;
            MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.next_button);
            if (materialButton != null) {
                id = R.id.profile_avatar_container;
                FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, R.id.profile_avatar_container);
                if (frameLayout2 != null) {
                    id = R.id.profile_avatar_image_view;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.profile_avatar_image_view);
                    if (imageView != null) {
                        id = R.id.take_photo_frame_layout;
                        FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, R.id.take_photo_frame_layout);
                        if (frameLayout3 != null) {
                            id = R.id.view;
                            // The lookup is typed as a plain View, so a view of any type with this
                            // ID satisfies the check.
                            View view2 = ViewBindings.findChildViewById(view, R.id.view);
                            if (view2 != null) {
                                // The cast happens in the argument list, after every lookup has
                                // succeeded, so a root that is not a ConstraintLayout fails only
                                // at this point.
                                return new ProfilePhotoBinding((ConstraintLayout) view, frameLayout, materialButton, frameLayout2, imageView, frameLayout3, view2);
                            }
                        }
                    }
                }
            }
        }
        // The message reports the entry name for id, which by now holds the ID of the first lookup
        // that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
