/*
 * Binds the item_notification_device_admin layout, rooted at a LinearLayout, to thirteen typed
 * fields: frames, nested linear layouts, an avatar image and several TextViews. inflate creates
 * the tree and delegates to bind. bind resolves twelve of the fields by id, fills containerLayout
 * from the root itself, then builds the binding through the private constructor. containerLayout
 * and the value getRoot returns are therefore the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class NotificationDeviceAdminItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout alertZonesFrame;

    @NonNull
    public final FrameLayout commuteAlertsFrame;

    /**
     * Not found by id. bind assigns the root itself, so this field aliases rootView and exposes
     * the root without going through getRoot.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView deviceAvatarImage;

    @NonNull
    public final LinearLayout messageMeLayout;

    @NonNull
    public final FrameLayout messageMeContainer;

    @NonNull
    public final TextView messageMeNameText;

    @NonNull
    public final LinearLayout nameContainer;

    /**
     * Typed as a LinearLayout although its id is notificationSoundFrameLayout. The lookup requires
     * the view under that id to be a LinearLayout, whatever the id says.
     */
    @NonNull
    public final LinearLayout notificationSoundLayout;

    @NonNull
    public final TextView rowText;

    @NonNull
    public final TextView settingsNotUpdatedText;

    @NonNull
    public final TextView soundNameText;

    @NonNull
    public final FrameLayout trustedPlaceNotificationsFrame;

    private NotificationDeviceAdminItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout alertZonesFrame, @NonNull FrameLayout commuteAlertsFrame,
            @NonNull LinearLayout containerLayout, @NonNull ImageView deviceAvatarImage,
            @NonNull LinearLayout messageMeLayout, @NonNull FrameLayout messageMeContainer,
            @NonNull TextView messageMeNameText, @NonNull LinearLayout nameContainer,
            @NonNull LinearLayout notificationSoundLayout, @NonNull TextView rowText,
            @NonNull TextView settingsNotUpdatedText, @NonNull TextView soundNameText,
            @NonNull FrameLayout trustedPlaceNotificationsFrame) {
        this.rootView = rootView;
        this.alertZonesFrame = alertZonesFrame;
        this.commuteAlertsFrame = commuteAlertsFrame;
        this.containerLayout = containerLayout;
        this.deviceAvatarImage = deviceAvatarImage;
        this.messageMeLayout = messageMeLayout;
        this.messageMeContainer = messageMeContainer;
        this.messageMeNameText = messageMeNameText;
        this.nameContainer = nameContainer;
        this.notificationSoundLayout = notificationSoundLayout;
        this.rowText = rowText;
        this.settingsNotUpdatedText = settingsNotUpdatedText;
        this.soundNameText = soundNameText;
        this.trustedPlaceNotificationsFrame = trustedPlaceNotificationsFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because it is passed to addView. When
     * false, parent only shapes the layout params LayoutInflater creates for the new root.
     */
    @NonNull
    public static NotificationDeviceAdminItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_device_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    /**
     * Besides every id being present, rootView must be a LinearLayout. That cast runs partway
     * through the lookups, so a wrong root type throws ClassCastException as soon as both frame
     * lookups pass.
     */
    @NonNull
    public static NotificationDeviceAdminItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId: {
            id = R.id.alertZonesFrameLayout;
            FrameLayout alertZonesFrame = ViewBindings.findChildViewById(rootView, id);
            if (alertZonesFrame == null) {
                break missingId;
            }

            id = R.id.commuteAlertsFrameLayout;
            FrameLayout commuteAlertsFrame = ViewBindings.findChildViewById(rootView, id);
            if (commuteAlertsFrame == null) {
                break missingId;
            }

            // findChildViewById searches only beneath rootView and never matches the root, so the
            // root is taken directly by cast instead of by id.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.device_avatar_image_view;
            ImageView deviceAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceAvatarImage == null) {
                break missingId;
            }

            // message_me and messageMeContainer are separate ids, for a LinearLayout and a
            // FrameLayout. Mixed snake and camel case does not affect matching, which uses the int
            // constants, but the error text shows the name as written.
            id = R.id.message_me;
            LinearLayout messageMeLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageMeLayout == null) {
                break missingId;
            }

            id = R.id.messageMeContainer;
            FrameLayout messageMeContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageMeContainer == null) {
                break missingId;
            }

            id = R.id.message_me_name_text_view;
            TextView messageMeNameText = ViewBindings.findChildViewById(rootView, id);
            if (messageMeNameText == null) {
                break missingId;
            }

            id = R.id.name_container;
            LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.notificationSoundFrameLayout;
            LinearLayout notificationSoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationSoundLayout == null) {
                break missingId;
            }

            // Example: if rowTextView is absent but every earlier view exists, id is
            // R.id.rowTextView at the break and the three later lookups are skipped.
            id = R.id.rowTextView;
            TextView rowText = ViewBindings.findChildViewById(rootView, id);
            if (rowText == null) {
                break missingId;
            }

            id = R.id.settingsNotUpdatedTextView;
            TextView settingsNotUpdatedText = ViewBindings.findChildViewById(rootView, id);
            if (settingsNotUpdatedText == null) {
                break missingId;
            }

            id = R.id.soundNameTextView;
            TextView soundNameText = ViewBindings.findChildViewById(rootView, id);
            if (soundNameText == null) {
                break missingId;
            }

            id = R.id.trustedPlaceNotificationsFrameLayout;
            FrameLayout trustedPlaceNotificationsFrame = ViewBindings.findChildViewById(rootView, id);
            if (trustedPlaceNotificationsFrame == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout a second time here. It is the same object as
            // containerLayout, so the private root and the public containerLayout always match.
            return new NotificationDeviceAdminItemBinding((LinearLayout) rootView, alertZonesFrame,
                    commuteAlertsFrame, containerLayout, deviceAvatarImage, messageMeLayout,
                    messageMeContainer, messageMeNameText, nameContainer, notificationSoundLayout,
                    rowText, settingsNotUpdatedText, soundNameText, trustedPlaceNotificationsFrame);
        }
        // The message ends with the full resource name, for example one ending in
        // id/trustedPlaceNotificationsFrameLayout when only that last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
