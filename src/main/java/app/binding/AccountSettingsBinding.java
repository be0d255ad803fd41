/*
 * Holds typed references to the views of an account settings screen whose root is a
 * CoordinatorLayout. The static bind method looks up fifteen child views by resource id in a fixed
 * order. Partway through, it casts the root for toolbarLayout. It throws NullPointerException
 * naming the first id it cannot find. When every lookup succeeds, it passes the views to the
 * private constructor, which stores them in final fields, and getRoot then returns the same root
 * that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mirodor.app.R;

public final class AccountSettingsBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast to CoordinatorLayout; toolbarLayout holds the
   * very same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountEmailText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final Button addMirodorButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buyItNowButton;

  @NonNull
  public final Button cancelMembershipButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final TextView editAccount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it needs no missing-view
   * check and always refers to the same object as the private root field.
   */
  @NonNull
  public final CoordinatorLayout toolbarLayout;

  /**
   * R.id.toolbar is also looked up by DeveloperOptionsBinding as a MaterialToolbar and by
   * TitledListBinding as an appcompat Toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button updatePaymentMethodButton;

  @NonNull
  public final ImageView userAccountImageView;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already passed a null check for every
   * looked-up view before calling it.
   */
  private AccountSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountEmailText, @NonNull TextView accountNameText,
      @NonNull Button addMirodorButton, @NonNull AppBarLayout appBarLayout,
      @NonNull Button buyItNowButton, @NonNull Button cancelMembershipButton,
      @NonNull ConstraintLayout container, @NonNull Button deleteAccountButton,
      @NonNull TextView editAccount, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout toolbarLayout,
      @NonNull MaterialToolbar toolbar, @NonNull Button updatePaymentMethodButton,
      @NonNull ImageView userAccountImageView, @NonNull View view2) {
    this.rootView = rootView;
    this.accountEmailText = accountEmailText;
    this.accountNameText = accountNameText;
    this.addMirodorButton = addMirodorButton;
    this.appBarLayout = appBarLayout;
    this.buyItNowButton = buyItNowButton;
    this.cancelMembershipButton = cancelMembershipButton;
    this.container = container;
    this.deleteAccountButton = deleteAccountButton;
    this.editAccount = editAccount;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.toolbar = toolbar;
    this.updatePaymentMethodButton = updatePaymentMethodButton;
    this.userAccountImageView = userAccountImageView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a CoordinatorLayout root with all fifteen ids somewhere below it; each lookup searches
   * descendants at any depth, so how the layout nests them does not matter, only their ids and
   * classes.
   */
  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.account_email_text_view;
      // The assignment casts the generic result to TextView. A view of another class under this id
      // throws ClassCastException instead of taking the missing-view path. Field names do not
      // always follow the ids: this one comes from account_email_text_view, addMirodorButton from
      // addAMirodorButton and buyItNowButton from buyItNowLinkButton. Renaming a field does not
      // rename its id.
      TextView accountEmailText = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailText == null) {
        break missingId;
      }

      id = R.id.account_name_text_view;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.addAMirodorButton;
      Button addMirodorButton = ViewBindings.findChildViewById(rootView, id);
      if (addMirodorButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buyItNowLinkButton;
      Button buyItNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowButton == null) {
        break missingId;
      }

      id = R.id.cancelMembershipButton;
      Button cancelMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelMembershipButton == null) {
        break missingId;
      }

      // container is a ConstraintLayout child, separate from the CoordinatorLayout root and from
      // toolbarLayout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.edit_account;
      TextView editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      // R.id.progressBar here is a different id from the R.id.progress_bar that
      // DeveloperOptionsBinding and TitledListBinding look up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Likewise R.id.recycler_view differs from the R.id.recyclerView used by TitledListBinding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, after eleven lookups and before the rest, so a root that is not a
      // CoordinatorLayout throws ClassCastException even when toolbar or a later view is also
      // missing.
      CoordinatorLayout toolbarLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_payment_method_button;
      Button updatePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.user_account_image_view;
      ImageView userAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageView == null) {
        break missingId;
      }

      id = R.id.view2;
      // Typed as plain View, so any widget under R.id.view2 passes; only its absence fails.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, since the cast for toolbarLayout already
      // succeeded on the same object.
      return new AccountSettingsBinding((CoordinatorLayout) rootView, accountEmailText,
          accountNameText, addMirodorButton, appBarLayout, buyItNowButton, cancelMembershipButton,
          container, deleteAccountButton, editAccount, progressBar, recyclerView, toolbarLayout,
          toolbar, updatePaymentMethodButton, userAccountImageView, view2);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null; getResourceName turns it into the package:type/entry form, for example ending
    // in id/view2 when only view2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
