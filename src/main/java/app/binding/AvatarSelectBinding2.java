/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes six of its descendants
 * as typed final fields, so callers reach them without repeated lookups. The constructor is
 * private, so bind is how one is obtained. bind resolves each child by id in a fixed order, then
 * either passes all six to the constructor or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class AvatarSelectBinding2 implements ViewBinding {
    /**
     * Exposed only through getRoot, whose ConstraintLayout return type saves callers a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout chooseFromLibraryFrame;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final ImageView profileAvatar;

    @NonNull
    public final FrameLayout selectAvatarFrame;

    @NonNull
    public final FrameLayout takePhotoFrame;

    /**
     * Typed as a plain View, so whatever class the layout uses under the id view is accepted
     * without a ClassCastException.
     */
    @NonNull
    public final View separatorView;

    private AvatarSelectBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chooseFromLibraryFrame, @NonNull MaterialButton nextButton,
            @NonNull ImageView profileAvatar, @NonNull FrameLayout selectAvatarFrame,
            @NonNull FrameLayout takePhotoFrame, @NonNull View separatorView) {
        this.rootView = rootView;
        this.chooseFromLibraryFrame = chooseFromLibraryFrame;
        this.nextButton = nextButton;
        this.profileAvatar = profileAvatar;
        this.selectAvatarFrame = selectAvatarFrame;
        this.takePhotoFrame = takePhotoFrame;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must also be a ConstraintLayout. That cast runs only after all six children are
     * found, so a wrong root type fails with ClassCastException rather than with the missing-view
     * error.
     */
    @NonNull
    public static AvatarSelectBinding2 bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId: {
            id = R.id.choose_from_library_frame_layout;
            FrameLayout chooseFromLibraryFrame = ViewBindings.findChildViewById(rootView, id);
            if (chooseFromLibraryFrame == null) {
                break missingId;
            }

            id = R.id.next_button;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Example: if the first two views are present but profile_avatar is absent, the break
            // here leaves id at R.id.profile_avatar and the last three lookups are skipped.
            id = R.id.profile_avatar;
            ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatar == null) {
                break missingId;
            }

            id = R.id.select_avatar_frame_layout;
            FrameLayout selectAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (selectAvatarFrame == null) {
                break missingId;
            }

            id = R.id.take_photo_frame_layout;
            FrameLayout takePhotoFrame = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoFrame == null) {
                break missingId;
            }

            id = R.id.view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            return new AvatarSelectBinding2((ConstraintLayout) rootView, chooseFromLibraryFrame,
                    nextButton, profileAvatar, selectAvatarFrame, takePhotoFrame, separatorView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message ends
        // in something like id/profile_avatar instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
