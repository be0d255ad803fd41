/*
 * Binds the views of the fragment_menu_child_profile layout, rooted at a CoordinatorLayout: a
 * toolbar, an account header made of an edit view, an image and two texts, a RecyclerView and five
 * buttons. inflate creates the layout and passes its root to bind. bind resolves every child
 * through find and hands them to the private constructor in parameter order. Java evaluates
 * arguments left to right, so the first id that is absent stops the build with a
 * NullPointerException naming that id, and the remaining lookups do not run.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.mirodor.app.R;

/** View binding of layout/fragment_menu_child_profile.xml (written for the views the code binds). */
public final class FragmentMenuChildProfileBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;
    /**
     * editAccount is typed as a plain View, so any view carrying that id satisfies the binding,
     * whatever its class.
     */
    public final View editAccount;
    public final ImageView userAccountImageView;
    public final TextView accountNameText;
    public final TextView accountEmailText;
    public final RecyclerView recyclerView;
    public final Button addMirodorButton;
    public final Button buyItNowLinkButton;
    public final Button updatePaymentMethodButton;
    public final Button cancelMembershipButton;
    public final Button deleteAccountButton;

    private FragmentMenuChildProfileBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, View editAccount,
            ImageView userAccountImageView, TextView accountNameText, TextView accountEmailText, RecyclerView recyclerView,
            Button addMirodorButton, Button buyItNowLinkButton, Button updatePaymentMethodButton,
            Button cancelMembershipButton, Button deleteAccountButton) {
        this.rootView = rootView;
        // coordinator is the root object itself: a public alias of the private rootView, so the
        // same instance is reachable both here and through getRoot.
        this.coordinator = rootView;
        this.toolbar = toolbar;
        this.editAccount = editAccount;
        this.userAccountImageView = userAccountImageView;
        this.accountNameText = accountNameText;
        this.accountEmailText = accountEmailText;
        this.recyclerView = recyclerView;
        this.addMirodorButton = addMirodorButton;
        this.buyItNowLinkButton = buyItNowLinkButton;
        this.updatePaymentMethodButton = updatePaymentMethodButton;
        this.cancelMembershipButton = cancelMembershipButton;
        this.deleteAccountButton = deleteAccountButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent here. The parent may be null only when attachToParent
     * is false, because a true flag calls addView on it.
     */
    public static FragmentMenuChildProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_child_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMenuChildProfileBinding bind(View rootView) {
        // The argument order must match the constructor's parameter order exactly. Several
        // parameters share the type Button, so swapping two ids of that type would still compile
        // but would bind each button to the wrong field.
        return new FragmentMenuChildProfileBinding((CoordinatorLayout) rootView,
                find(rootView, R.id.toolbar), find(rootView, R.id.edit_account),
                find(rootView, R.id.user_account_image_view), find(rootView, R.id.account_name_text),
                find(rootView, R.id.account_email_text), find(rootView, R.id.recycler_view),
                find(rootView, R.id.add_mirodor_button), find(rootView, R.id.buy_it_now_link_button),
                find(rootView, R.id.update_payment_method_button), find(rootView, R.id.cancel_membership_button),
                find(rootView, R.id.delete_account_button));
    }

    /**
     * T is inferred from the constructor parameter being filled, so a view of the wrong class
     * fails with a ClassCastException at the call site. A view that is absent fails here with a
     * NullPointerException that carries the id's full resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
