/*
 * Shows up to four profile-type cards. Each card is visible only when the view model's
 * getProfileTypes contains the matching ProfileType, and tapping a visible card calls
 * setProfileType with a fixed type and flag. The view model comes from the oobe_navigation_graph
 * back stack entry through ProfileGraphEntryProvider, ProfileViewModelStoreProvider and
 * ProfileViewModelFactoryProvider. The choice is therefore recorded in the instance that
 * HomeWifiNotMatchFragment also reads. All setup happens in onViewCreated, once the binding
 * exists.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;
import app.binding.RecipientSelectBinding;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;
import com.mirodor.util.SnackbarUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A simple [Fragment] subclass.
 */
public final class ProfileSelectionFragment extends ProfileSelectionFragmentHiltBase {
    static final KProperty<?>[] propertyDelegates = { Reflection.property1(
    new PropertyReference1Impl(ProfileSelectionFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/RecipientSelectBinding;", 0))};
    public static final int MAX_VISIBLE_ITEMS = 8;

    /**
     * Same graph scoping as HomeWifiNotMatchFragment: one MirodorOobeViewModel per
     * oobe_navigation_graph entry, shared across these screens.
     */
    private final Lazy viewModel$delegate;
    private final FragmentViewBindingDelegate bindingDelegate;

    public ProfileSelectionFragment() {
        super(R.layout.fragment_profile_selection);
        // The store, extras lambda and factory all share this one cached lookup, so they resolve
        // the same graph entry.
        Lazy backStackEntry = LazyKt.lazy(new ProfileGraphEntryProvider(
            this,
            R.id.oobe_navigation_graph
        ));
        ProfileViewModelStoreProvider viewModelStoreProvider = new ProfileViewModelStoreProvider(
                backStackEntry,
                null
        );
        // The first getValue, here in onViewCreated, triggers the back stack lookup and the view
        // model creation together. That needs the fragment to be in the navigation host by then.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MirodorOobeViewModel.class),
                viewModelStoreProvider,
                () -> ((androidx.navigation.NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(),
                new ProfileViewModelFactoryProvider(this, backStackEntry,
                null
        ));
        this.bindingDelegate = FragmentViewBindingDelegates.viewBinding(this, ProfileBindingFunction.INSTANCE);
    }

    private RecipientSelectBinding getBinding() {
        return (RecipientSelectBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private MirodorOobeViewModel getViewModel() {
        return (MirodorOobeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        NestedScrollView scrollView = getBinding().scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
        // The scroll view's padding is adjusted for window insets before the cards are configured.
        SnackbarUtils.applyInsetsPadding(scrollView, false, false, false, true, 7, null);

        // getProfileTypes is queried once per card, so all four checks must see the same list to
        // stay consistent. For example, a list holding CHILD and PET shows the family-member and
        // pet cards and hides the myself and other cards.
        if (getViewModel().getProfileTypes().contains(ProfileType.CHILD)) {
            View forFamilyMemberCard = getBinding().forFamilyMemberCard;
            Intrinsics.checkNotNullExpressionValue(forFamilyMemberCard, "binding.forFamilyMemberCard");
            // Visibility is set in both branches, so the result does not depend on the layout's
            // default visibility.
            forFamilyMemberCard.setVisibility(View.VISIBLE);
            // Only visible cards get a click listener; a hidden card keeps none.
            getBinding().forFamilyMemberCard.setOnClickListener(v -> onFamilyMemberClick(ProfileSelectionFragment.this, v));
        } else {
            View forFamilyMemberCard = getBinding().forFamilyMemberCard;
            Intrinsics.checkNotNullExpressionValue(forFamilyMemberCard, "binding.forFamilyMemberCard");
            forFamilyMemberCard.setVisibility(View.GONE);
        }

        // The myself card is shown for ADULT, but its handler records CHILD with the flag set to
        // true.
        if (getViewModel().getProfileTypes().contains(ProfileType.ADULT)) {
            View forMyselfCard = getBinding().forMyselfCard;
            Intrinsics.checkNotNullExpressionValue(forMyselfCard, "binding.forMyselfCard");
            forMyselfCard.setVisibility(View.VISIBLE);
            getBinding().forMyselfCard.setOnClickListener(v -> onFamilyMemberSupervisedClick(ProfileSelectionFragment.this, v));
        } else {
            View forMyselfCard = getBinding().forMyselfCard;
            Intrinsics.checkNotNullExpressionValue(forMyselfCard, "binding.forMyselfCard");
            forMyselfCard.setVisibility(View.GONE);
        }

        // The pet card follows the same rule, keyed on PET.
        if (getViewModel().getProfileTypes().contains(ProfileType.PET)) {
            View forPetCard = getBinding().forPetCard;
            Intrinsics.checkNotNullExpressionValue(forPetCard, "binding.forPetCard");
            forPetCard.setVisibility(View.VISIBLE);
            getBinding().forPetCard.setOnClickListener(v -> onPetProfileClick(ProfileSelectionFragment.this, v));
        } else {
            View forPetCard = getBinding().forPetCard;
            Intrinsics.checkNotNullExpressionValue(forPetCard, "binding.forPetCard");
            forPetCard.setVisibility(View.GONE);
        }

        // The other card follows the same rule, keyed on OTHER.
        if (getViewModel().getProfileTypes().contains(ProfileType.OTHER)) {
            View forOtherCard = getBinding().forOtherCard;
            Intrinsics.checkNotNullExpressionValue(forOtherCard, "binding.forOtherCard");
            forOtherCard.setVisibility(View.VISIBLE);
            getBinding().forOtherCard.setOnClickListener((View.OnClickListener) (v -> onOtherProfileClick(ProfileSelectionFragment.this, v)));
        } else {
            View forOtherCard = getBinding().forOtherCard;
            Intrinsics.checkNotNullExpressionValue(forOtherCard, "binding.forOtherCard");
            forOtherCard.setVisibility(View.GONE);
        }
    }

    /**
     * Each handler passes a fixed type and flag to setProfileType. Only the myself-card handler
     * passes true.
     */
    private static final void onFamilyMemberClick(ProfileSelectionFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().setProfileType(ProfileType.CHILD, false);
    }

    private static final void onFamilyMemberSupervisedClick(ProfileSelectionFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // This is the only call with true; it uses the same CHILD type as the family-member card
        // and differs only by the flag.
        this$0.getViewModel().setProfileType(ProfileType.CHILD, true);
    }

    private static final void onPetProfileClick(ProfileSelectionFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Records PET with the flag false.
        this$0.getViewModel().setProfileType(ProfileType.PET, false);
    }

    private static final void onOtherProfileClick(ProfileSelectionFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Records OTHER with the flag false.
        this$0.getViewModel().setProfileType(ProfileType.OTHER, false);
    }
}
