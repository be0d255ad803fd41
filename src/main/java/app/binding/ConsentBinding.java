/*
 * Binds a RelativeLayout-rooted view tree to eight typed fields: a checkbox, a text view, an
 * image, a scroll container, two Material buttons and a progress bar. Callers pass an inflated
 * root to bind, which looks each descendant up by id and passes the results to the private
 * constructor. If any lookup fails, bind throws instead, so a returned binding always has every
 * field set. getRoot hands back the root view as a RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class ConsentBinding implements ViewBinding {
    /**
     * This is the view passed to bind, distinct from contentLayout, which is a descendant found
     * under the id content.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox consentCheckbox;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView coppaText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton privacyPolicyButton;

    @NonNull
    public final ProgressBar progressBar;

    private ConsentBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox consentCheckbox,
            @NonNull RelativeLayout contentLayout, @NonNull TextView coppaText, @NonNull ImageView imageView,
            @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton nextButton,
            @NonNull MaterialButton privacyPolicyButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.contentLayout = contentLayout;
        this.coppaText = coppaText;
        this.imageView = imageView;
        this.nestedScrollView = nestedScrollView;
        this.nextButton = nextButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Finding every child does not prove the root's type. The RelativeLayout cast on return throws
     * ClassCastException if rootView is some other kind of view.
     */
    @NonNull
    public static ConsentBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters, so when several views
            // are absent the error reports the earliest one. For example, consent_checkbox is
            // reported ahead of progress_bar.
            id = R.id.consent_checkbox;
            CheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (consentCheckbox == null) {
                break missingId;
            }

            // findChildViewById searches only the children of rootView and their subtrees, never
            // rootView itself, so the root would not satisfy this lookup even if it carried the id
            // content.
            id = R.id.content;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.coppa_text;
            TextView coppaText = ViewBindings.findChildViewById(rootView, id);
            if (coppaText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.next_button;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.privacy_policy_button;
            MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ConsentBinding((RelativeLayout) rootView, consentCheckbox, contentLayout, coppaText, imageView,
                    nestedScrollView, nextButton, privacyPolicyButton, progressBar);
        }
        // The message is the fixed prefix plus the full resource name, for example one ending in
        // id/coppa_text when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
