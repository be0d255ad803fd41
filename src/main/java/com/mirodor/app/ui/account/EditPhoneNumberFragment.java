/*
 * Fragment for editing a phone number, built in Compose around an EditPhoneNumberViewModel scoped
 * to this fragment. The constructor sets up two lazies: the view model, wired through the Phone*
 * providers that share one owner lazy, and the navigation args read from the fragment's Bundle.
 * onCreateView first tells the view model where the user came from, then sets a themed content
 * lambda that hands off to PhoneNumberContent. The help launcher field must be assigned before the
 * screen's help callback fires.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.mirodor.app.ui.AppThemeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import messaging.HelpLauncher;

public final class EditPhoneNumberFragment extends EditPhoneNumberFragmentBase {
    /**
     * Read through getCustomerCareLauncher, which throws while this is still null.
     */
    public HelpLauncher customerCareLauncher;
    private final Lazy viewModelLazy;
    private final NavArgsLazy navArgsLazy;
    
    public EditPhoneNumberFragment() {
        super();
        final PhoneFragmentProvider fragmentProducer = new PhoneFragmentProvider(this);
        // Computed once on first getValue, without locking; the store, extras and factory
        // providers all read this same owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PhoneOwnerProvider(fragmentProducer));
        // The view model is built only when getViewModel is first called, then kept in the owner's
        // ViewModelStore.
        final Lazy<EditPhoneNumberViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                EditPhoneNumberViewModel.class), new PhoneViewModelStoreProvider(ownerLazy), new PhoneCreationExtrasProvider(null, ownerLazy), new PhoneViewModelFactoryProvider(this, ownerLazy));
        this.viewModelLazy = viewModelLazy;
        // ArgumentsProvider supplies the Bundle, so reading the args while the fragment's
        // arguments are null throws IllegalStateException.
        this.navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EditPhoneNumberFragmentArgs.class), new ArgumentsProvider(this));
    }
    
    private final EditPhoneNumberFragmentArgs getNavArgs() {
        return (EditPhoneNumberFragmentArgs) navArgsLazy.getValue();
    }
    
    private final EditPhoneNumberViewModel getViewModel() {
        return (EditPhoneNumberViewModel) viewModelLazy.getValue();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on each view creation, before content is set, so the view model has the entry point
        // before the screen first composes; with null arguments this line throws.
        this.getViewModel().setWhereFrom(this.getNavArgs().getFrom());
        final ComposeView view = new ComposeView(this.requireContext());
        // Outer composable: applies AppTheme and places PhoneNumberContent inside it.
        final class PhoneNumberThemeContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
            PhoneNumberThemeContent() {
                super(2);
            }

            public final void renderContent(Composer composer, int n) {
                // Skip when nothing changed and the composer allows skipping
                if ((n & 0x0000000B) == 0x00000002 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end trace calls are both guarded by the same check, so they
                        // stay paired.
                        ComposerKt.traceEventStart(-364501732, n, -1, "com.mirodor.app.ui.account.EditPhoneNumberFragment.onCreateView.<anonymous>.<anonymous> (EditPhoneNumberFragment.kt:69)");
                    }
                    // The key passed here is the one PhoneNumberContent uses in its own trace
                    // call.
                    AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, -1019396601, true, new PhoneNumberContent(EditPhoneNumberFragment.this, view)), composer, 0x00000006);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Unit invoke(Composer composer, Integer n) {
                renderContent(composer, n);
                return Unit.INSTANCE;
            }
        }
        // The key here matches the one PhoneNumberThemeContent passes to traceEventStart.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-364501732, true, new PhoneNumberThemeContent()));
        return view;
    }
    
    public final HelpLauncher getCustomerCareLauncher() {
        // Copied to a local so the null check and the return see the same value.
        final HelpLauncher customerCareLauncher = this.customerCareLauncher;
        if (customerCareLauncher != null) {
            return customerCareLauncher;
        }
        // This helper always throws UninitializedPropertyAccessException, so the null below never
        // reaches a caller.
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
    
    /**
     * Static accessor letting PhoneNumberContent reach the private view model getter.
     */
    public static final EditPhoneNumberViewModel viewModelOf(EditPhoneNumberFragment fragment) {
        return fragment.getViewModel();
    }
}
