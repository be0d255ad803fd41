/*
 * Hilt-based fragment that shows the universal wearer profile screen in Compose. It holds two
 * ViewModel lazies: the onboarding ViewModel, stored in the onboarding navigation graph's
 * back-stack entry and built with a Hilt factory, and its own profile ViewModel, stored in the
 * fragment. onCreateView returns a ComposeView whose content applies AppTheme and then
 * NavigationContentLambda, which reads both ViewModels and wires the help launcher into the
 * registration click.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;

import kotlin.Unit;

import messaging.HelpLauncher;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UniversalWearerProfileFragment extends HiltFragmentBase {
    /**
     * Public so it can be assigned from outside; reads go through getCustomerCareLauncher, which
     * throws while the field is still null.
     */
    public HelpLauncher customerCareLauncher;
    private final kotlin.Lazy oobeViewModelLazy;
    private final kotlin.Lazy universalViewModelLazy;

    public UniversalWearerProfileFragment() {
        kotlin.Lazy backStackEntryLazy;
        // One back-stack entry lazy feeds the store, extras and factory providers, so the
        // onboarding ViewModel is resolved against a single entry that is looked up on first use.
        backStackEntryLazy = kotlin.LazyKt.lazy(new NavGraphIdLazyInitializer(this, R.id.oobe_navigation_graph));
        // No explicit extras producer, so both CreationExtrasProvider instances fall back to the
        // owner's default extras.
        final kotlin.jvm.functions.Function0 extrasProducer = null;
        // The store comes from the graph entry, so this ViewModel lives in that entry's store
        // rather than in this fragment's store; the property arguments are passed as null.
        this.oobeViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MirodorOobeViewModel.class), new BackStackViewModelStoreProvider(backStackEntryLazy, null), new CreationExtrasProvider(extrasProducer, backStackEntryLazy), new ActivityViewModelFactoryProvider(this, backStackEntryLazy, null));
        final SelfFragmentProvider selfFragmentProvider = new SelfFragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips synchronization, so this lazy must only be read from a
        // single thread.
        final kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerStoreProvider(selfFragmentProvider));
        // The store, extras and factory all resolve the owner through ownerLazy, which yields this
        // fragment, so the profile ViewModel lives in the fragment's own store.
        this.universalViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UniversalWearerProfileViewModel.class), new OwnerViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(extrasProducer, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * These static accessors let NavigationContentLambda reach the private lazies; each call
     * either creates the ViewModel or returns the cached one.
     */
    public static final MirodorOobeViewModel getOobeViewModel(UniversalWearerProfileFragment fragment) {
        return fragment.oobeViewModel();
    }

    public static final UniversalWearerProfileViewModel getUniversalViewModel(UniversalWearerProfileFragment fragment) {
        return fragment.universalViewModel();
    }

    private final MirodorOobeViewModel oobeViewModel() {
        return (MirodorOobeViewModel) this.oobeViewModelLazy.getValue();
    }

    private final UniversalWearerProfileViewModel universalViewModel() {
        return (UniversalWearerProfileViewModel) this.universalViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The context comes from requireContext, so building the view throws if the fragment is
        // detached.
        ComposeView composeView = new ComposeView(requireContext, null, 0);
        // Outer composable that applies AppTheme around NavigationContentLambda.
        final class ThemedContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
            ThemedContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.Composer composer, int i) {
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(273168710, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment.onCreateView.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:65)");
                }
                // Wraps NavigationContentLambda under a fixed key so Compose can track it across
                // recompositions; the lambda captures this fragment so it can read its ViewModels.
                AppThemeKt.AppTheme((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1363428017, true, new NavigationContentLambda(UniversalWearerProfileFragment.this)), composer, 6);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
        }
        // A ComposeView composes only once it is attached to a window, so the ViewModels are first
        // read then, not during onCreateView.
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(273168710, true, new ThemedContentLambda()));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
}
