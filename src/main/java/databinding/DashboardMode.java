/*
 * Gives typed access to the five child views of the dashboard_mode layout: an avatar image, a
 * title, reject and accept buttons, and a progress bar. Callers either inflate the layout through
 * one of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which resolves the ids in declaration order and throws a NullPointerException naming the first
 * one that is absent. The finished object only holds view references and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/** View binding of layout/dashboard_mode.xml (the views the code binds). */
public final class DashboardMode implements ViewBinding {
    /**
     * Holds the view passed to bind after the LinearLayout cast; getRoot is the only way to reach
     * it.
     */
    private final LinearLayout rootView;
    public final ImageView avatarInvitationBit;
    public final TextView invitationTitleText;
    public final Button invitationRejectButton;
    public final Button invitationAcceptButton;
    public final ProgressBar careTeamInvitationProgressBar;

    private DashboardMode(LinearLayout rootView, ImageView avatarInvitationBit, TextView invitationTitleText, Button invitationRejectButton, Button invitationAcceptButton, ProgressBar careTeamInvitationProgressBar) {
        this.rootView = rootView;
        this.avatarInvitationBit = avatarInvitationBit;
        this.invitationTitleText = invitationTitleText;
        this.invitationRejectButton = invitationRejectButton;
        this.invitationAcceptButton = invitationAcceptButton;
        this.careTeamInvitationProgressBar = careTeamInvitationProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DashboardMode inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    public static DashboardMode inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root. With true it
        // would return parent, and bind would then search for ids under the wrong view.
        View root = inflater.inflate(R.layout.dashboard_mode, parent, false);
        // A true flag with a null parent makes addView fail on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardMode bind(View rootView) {
        int id;
        id = R.id.avatar_invitation_bit;
        // Returns null when no view under rootView carries this id; the check below turns that
        // null into an exception.
        ImageView avatarInvitationBit = ViewBindings.findChildViewById(rootView, id);
        if (avatarInvitationBit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.invitation_title_text;
        TextView invitationTitleText = ViewBindings.findChildViewById(rootView, id);
        if (invitationTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.invitation_reject_button;
        Button invitationRejectButton = ViewBindings.findChildViewById(rootView, id);
        // For example, a layout holding the avatar and title but no invitation_reject_button
        // passes the first two checks and throws here naming invitation_reject_button, so the
        // accept button and progress bar are never looked up.
        if (invitationRejectButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.invitation_accept_button;
        Button invitationAcceptButton = ViewBindings.findChildViewById(rootView, id);
        if (invitationAcceptButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.care_team_invitation_progress_bar;
        ProgressBar careTeamInvitationProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (careTeamInvitationProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all five lookups returned non-null; the cast requires the root view
        // to be a LinearLayout.
        return new DashboardMode((LinearLayout) rootView, avatarInvitationBit, invitationTitleText, invitationRejectButton, invitationAcceptButton, careTeamInvitationProgressBar);
    }
}
