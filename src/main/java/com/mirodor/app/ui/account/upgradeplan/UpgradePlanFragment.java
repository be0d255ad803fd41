/*
 * Shows the plan upgrade web pages in a WebView and connects them to UpgradePlanViewModel.
 * onViewCreated starts the plan from the launching intent's data and the navigation args, sets up
 * the WebView and its JavaScript bridge, and then observes the view model's loading, event, URL,
 * error, offline and title streams. Page callbacks and same-site link clicks go back to the view
 * model. The view model decides what loads, the progress bar, the snackbars, the error dialog, and
 * navigation to the success or error screen. Two fields hold shared state: planOrigin, fixed by
 * the first URL the view model asks to load, limits which links stay in the WebView, and
 * processing, set from Progress events, blocks back navigation.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;
import com.mirodor.app.ui.settings.DevOptionsFragment;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.ViewBindingExtensions;

import com.mirodor.app.databinding.UpgradePlanFragmentBinding;

import app.nav.directions.PairingFragmentDirections;

import events.EventObserver;
import livedata.Event;
import livedata.SingleLiveEvent;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import messaging.HelpLauncher;

import navigation.NavControllerExtensions;

import views.ViewExtensions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UpgradePlanFragment extends UpgradePlanFragmentBase {
    public static final int STABILITY = 8;
    /**
     * Property metadata for the binding delegate; getBinding passes entry 0, its only entry, to
     * the delegate's getValue.
     */
    static final kotlin.reflect.KProperty<Object>[] propertyDelegates = new kotlin.reflect.KProperty[]{Reflection.property1(new PropertyReference1Impl(UpgradePlanFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/UpgradePlanFragmentBinding;", 0))};
    /**
     * Both public fields are assigned from outside after construction. Their getters throw
     * UninitializedPropertyAccessException if they are read first: firebaseAuth is read in
     * onViewCreated, and customerCareLauncher is read when the error dialog's contact button is
     * pressed.
     */
    public HelpLauncher customerCareLauncher;
    public FirebaseAuth firebaseAuth;
    /**
     * Built in the constructor; the view model is created or fetched on the first getViewModel
     * call.
     */
    private final Lazy viewModelLazy;
    /**
     * Produces the layout binding through UpgradePlanFragment$ViewBindingFunction; it is read only
     * through getBinding.
     */
    private final FragmentViewBindingDelegate binding = ViewBindingExtensions.viewBinding(this, UpgradePlanFragment$ViewBindingFunction.INSTANCE);
    /**
     * Parses UpgradePlanFragmentArgs from the fragment's arguments on first use, and throws
     * IllegalStateException if the fragment has no arguments.
     */
    private final NavArgsLazy<UpgradePlanFragmentArgs> navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(UpgradePlanFragmentArgs.class), new UpgradePlanFragment$ArgumentsProvider(this));
    /**
     * Reports page start and finish to the view model and decides which link navigations the
     * WebView performs itself.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Passes the finished URL so the view model can end the loading state tied to it.
            UpgradePlanFragment.this.getViewModel().hideLoading(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Passes the starting URL to the view model before the page has loaded.
            UpgradePlanFragment.this.getViewModel().onPageStarted(url);
        }

        // Legal pages and pages of other sites open in an external browser, away from the page's
        // bridge; the plan site's own links go to the view model.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // String.valueOf turns a null url into the text "null", so the log call always gets a
            // string.
            String str = String.valueOf(url);
            timber.log.Timber.i(str);
            // Returning true tells the WebView not to load the URL itself; it becomes false only
            // for same-site links.
            boolean handled = true;
            if (url != null) {
                UpgradePlanFragment upgradePlanFragment = UpgradePlanFragment.this;
                // Until the first URL event sets planOrigin, origin(url).equals(null) is false, so
                // every link opens outside the WebView. After that, only a link with the same
                // scheme, host and port as planOrigin, and none of the four legal path fragments,
                // stays in the WebView.
                if (url.contains("privacy-policy") || url.contains("terms-of-use") || url.contains("warranty-and-return-policy") || url.contains("terms-of-service") || !origin(url).equals(upgradePlanFragment.planOrigin)) {
                    // Hands the link to whichever app handles ACTION_VIEW for it, so the page
                    // leaves this screen's WebView and its JavaScript bridge.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    upgradePlanFragment.startActivity(intent);
                } else {
                    // The view model sees the new URL first, and then the WebView loads it because
                    // handled is false.
                    upgradePlanFragment.getViewModel().onUrlChanged(url);
                    handled = false;
                }
                return handled;
            }
            // A null URL is neither loaded nor opened.
            return true;
        }
    };
    /**
     * Set from the view model's Progress events; while it is true, handleBack does nothing, so the
     * system back, the action button and NoUserAccount cannot leave the screen.
     */
    private boolean processing;
    // The site of the plan page the view model loads first: the one site whose pages load here.
    private String planOrigin;
    /**
     * Retry snackbar, reused across ResultUrl events; its Retry action is rebound to the newest
     * url each time.
     */
    private Snackbar retrySnackbar;
    /**
     * No-connection snackbar, created the first time offline state must be shown.
     */
    private Snackbar loadingSnackbar;

    /**
     * The fragment acts as its own owner through a non-synchronized lazy that the store, extras
     * and factory providers share, so the view model lives in this fragment's ViewModelStore.
     */
    public UpgradePlanFragment() {
        UpgradePlanFragment$FragmentProvider fragmentProvider = new UpgradePlanFragment$FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UpgradePlanFragment$OwnerProvider(fragmentProvider));
        // No extras producer is passed, so the extras always come from the owner's defaults.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UpgradePlanViewModel.class), new UpgradePlanFragment$ViewModelStoreProvider(ownerLazy), new UpgradePlanFragment$CreationExtrasProvider(null, ownerLazy), new UpgradePlanFragment$FactoryProvider(this, ownerLazy));
    }

    private final void setAppBarHidden(boolean hidden) {
        // The app bar is hidden while a Progress event reports work in progress and shown again
        // when it ends.
        if (hidden) {
            AppBarLayout appBarLayout = getBinding().appBarLayout;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBarLayout");
            ViewExtensions.hide(appBarLayout);
        } else {
            AppBarLayout appBarLayout2 = getBinding().appBarLayout;
            Intrinsics.checkNotNullExpressionValue(appBarLayout2, "binding.appBarLayout");
            ViewExtensions.show(appBarLayout2);
        }
    }

    private final UpgradePlanFragmentArgs getNavArgs() {
        return this.navArgsLazy.getValue();
    }

    private final UpgradePlanFragmentBinding getBinding() {
        return (UpgradePlanFragmentBinding) this.binding.getValue(this, propertyDelegates[0]);
    }

    private final float getFontScale() {
        return getResources().getConfiguration().fontScale;
    }

    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy, and later calls
     * return that same instance.
     */
    private final UpgradePlanViewModel getViewModel() {
        return (UpgradePlanViewModel) this.viewModelLazy.getValue();
    }

    public final FirebaseAuth getFirebaseAuth() {
        FirebaseAuth auth = this.firebaseAuth;
        if (auth != null) {
            return auth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAuth");
        return null;
    }

    private final void navigateToSomethingWentWrong() {
        NavOptions.Builder navOptionsBuilder = new NavOptions.Builder();
        // popUpTo with inclusive true removes upgradePlanFragment from the back stack, so back
        // from the error screen does not return to the web flow.
        navOptionsBuilder.setPopUpTo(R.id.upgradePlanFragment, true, false);
        navOptionsBuilder.setEnterAnim(R.anim.enter_from_right);
        navOptionsBuilder.setExitAnim(R.anim.exit_to_left);
        navOptionsBuilder.setPopEnterAnim(R.anim.enter_from_left);
        navOptionsBuilder.setPopExitAnim(R.anim.exit_to_right);
        NavController navController = FragmentKt.findNavController(this);
        // The error screen is told the failure came from PlanUpgrade, and no value is passed as
        // its first argument.
        PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment actionToSomethingWentWrong = UpgradePlanFragmentDirections.actionGlobalSomethingWentWrong(null, SomethingWentWrongFragment.ErrorFrom.PlanUpgrade);
        Intrinsics.checkNotNullExpressionValue(actionToSomethingWentWrong, "actionGlobalSomethingWen…nt.ErrorFrom.PlanUpgrade)");
        NavControllerExtensions.navigateWithOptions(navController, actionToSomethingWentWrong, navOptionsBuilder.build());
    }

    private final void navigateToUpgradePlan(String tierId, String offerId) {
        NavController navController = FragmentKt.findNavController(this);
        // Moves to the success screen with the tier and offer ids from a PlanComplete event,
        // passing only the action so the helper's default options apply.
        UpgradePlanFragmentDirections.ActionUpgradePlanFragmentToUpgradePlanSuccess actionUpgradePlanSuccess = UpgradePlanFragmentDirections.actionUpgradePlanSuccess(tierId, offerId);
        Intrinsics.checkNotNullExpressionValue(actionUpgradePlanSuccess, "actionUpgradePlanFragmen…    offerId\n            )");
        NavControllerExtensions.navigateWithOptions$default(navController, actionUpgradePlanSuccess, null, 2, null);
    }

    /**
     * Back order: nothing happens while processing, then the web history is used, then the screen
     * is left. Example: after an in-site link from page A to page B, back from B returns to A, and
     * back on A calls navigateUp.
     */
    public final void handleBack() {
        if (!this.processing) {
            if (getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
            } else {
                FragmentKt.findNavController(this).navigateUp();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.upgrade_plan_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // Applies the window insets to the root view at creation time, before it is returned to
        // the fragment.
        ViewExtensions.applyWindowInsets$default(inflate, false, true, false, true, 5, null);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Connectivity is watched only while the fragment is resumed: onResume starts it and
        // onPause stops it, so each start has a matching stop.
        getViewModel().stopMonitoring();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getViewModel().monitorNetworkConnectivity();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Drops snackbars tied to the old view's rootLayout, so the next view creates fresh ones
        // against its own layout.
        this.loadingSnackbar = null;
        this.retrySnackbar = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DevOptionsFragment.DevOptionsPrefs devOptionsPrefs = DevOptionsFragment.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Checked on every view creation; when the dev option is on, test mode is set before the
        // token refresh and the plan start.
        if (devOptionsPrefs.isRetailTestEnabled(requireContext)) {
            getViewModel().enableTestMode();
        }
        // getCurrentUser returns null when nobody is signed in, and the view model receives that
        // value as it is.
        com.google.firebase.auth.FirebaseUser currentUser = getFirebaseAuth().getCurrentUser();
        getViewModel().refreshToken(currentUser);
        String offerId = getNavArgs().getOfferId();
        String currentId = getNavArgs().getCurrentId();
        Uri data = requireActivity().getIntent().getData();
        // The activity intent's data may be null, for example when the screen was opened without a
        // link, and startPlan receives it along with the offer and current ids.
        getViewModel().startPlan(data, offerId, currentId);
        // Clearing the data after it is used means a recreated view calls startPlan with null data
        // instead of reusing the same link.
        requireActivity().getIntent().setData(null);
        // Set before the URL observer is registered below, so page callbacks and link routing
        // apply from the first load.
        getBinding().webView.setWebViewClient(this.webViewClient);
        // Font scales below 1.5 leave the WebView's text zoom untouched.
        double fontScale = getFontScale();
        // Shrink web text when the system font scale is large.
        if (fontScale >= 1.5d) {
            // Example: at fontScale 1.5 the zoom is 100 / 0.75 = 133; at 2.0 it is 100 / 1.0 =
            // 100; at 3.0 it is 100 / 1.5 = 66 after truncation to int.
            getBinding().webView.getSettings().setTextZoom((int) (100 / (0.5d * fontScale)));
            timber.log.Timber.i("Zoom level is: " + getBinding().webView.getSettings().getTextZoom());
        }
        getBinding().webView.setLongClickable(true);
        // consumeLongClick always returns true, so every long press is consumed and the WebView's
        // own long-press handling does not run.
        getBinding().webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view2) {
                boolean consumeLongClick;
                consumeLongClick = UpgradePlanFragment.consumeLongClick(view2);
                return consumeLongClick;
            }
        });
        getBinding().webView.clearCache(true);
        // setCacheMode(2) is WebSettings.LOAD_NO_CACHE; together with clearCache, every page comes
        // from the network.
        getBinding().webView.getSettings().setCacheMode(2);
        // JavaScript must be on for the page to call the bridge, and the bridge is added before
        // any URL loads because addJavascriptInterface takes effect on the next page load.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        WebView webView = getBinding().webView;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        webView.addJavascriptInterface(new JsBridge(requireContext2), "Android");
        getBinding().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getBinding().webView.getSettings().setDatabaseEnabled(true);
        // The action button goes through handleBack, so it is ignored while processing is true.
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                UpgradePlanFragment.onUpgradeClicked(UpgradePlanFragment.this, view2);
            }
        });
        SingleLiveEvent<Event<Boolean>> progressEvents = getViewModel().getLoading();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // A true event makes the bar visible; a false one makes it INVISIBLE rather than GONE, so
        // the bar keeps its layout space.
        progressEvents.observe(viewLifecycleOwner, new EventObserver<>(new Function1<Boolean, Unit>() {
            public final void onProgress(boolean show) {
                if (show) {
                    ProgressBar progressBar = UpgradePlanFragment.this.getBinding().progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    ViewExtensions.show(progressBar);
                    return;
                }
                UpgradePlanFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onProgress(bool.booleanValue());
                return Unit.INSTANCE;
            }
        }));
        SingleLiveEvent<Event<UpgradePlanViewModel.UiEvent>> uiEvents = getViewModel().getEvents();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        uiEvents.observe(viewLifecycleOwner2, new EventObserver<>(new Function1<UpgradePlanViewModel.UiEvent, Unit>() {
            public final void onEvent(UpgradePlanViewModel.UiEvent it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Events that match no branch are ignored.
                if (it instanceof UpgradePlanViewModel.UiEvent.PlanComplete) {
                    UpgradePlanFragment upgradePlanFragment = UpgradePlanFragment.this;
                    UpgradePlanViewModel.UiEvent.PlanComplete navigateToUpgradePlan = (UpgradePlanViewModel.UiEvent.PlanComplete) it;
                    upgradePlanFragment.navigateToUpgradePlan(navigateToUpgradePlan.getTierId(), navigateToUpgradePlan.getOfferId());
                } else if (it instanceof UpgradePlanViewModel.UiEvent.BackButton) {
                    // Expands or collapses the app bar using the event's visible flag.
                    UpgradePlanFragment.this.getBinding().appBarLayout.setExpanded(((UpgradePlanViewModel.UiEvent.BackButton) it).getVisible());
                } else if (Intrinsics.areEqual(it, UpgradePlanViewModel.UiEvent.NoUserAccount.INSTANCE)) {
                    // With no user account the screen backs out through handleBack, which does
                    // nothing while processing is true.
                    UpgradePlanFragment.this.handleBack();
                } else if (it instanceof UpgradePlanViewModel.UiEvent.ResultUrl) {
                    // A ResultUrl event shows the retry snackbar bound to that event's URL.
                    UpgradePlanFragment.this.showUrlSnackbar(((UpgradePlanViewModel.UiEvent.ResultUrl) it).getUrl());
                } else if (Intrinsics.areEqual(it, UpgradePlanViewModel.UiEvent.PaymentError.INSTANCE)) {
                    UpgradePlanFragment.this.navigateToSomethingWentWrong();
                } else if (it instanceof UpgradePlanViewModel.UiEvent.Progress) {
                    // The processing flag and the app bar change together: while visible is true,
                    // back is blocked and the app bar is hidden.
                    UpgradePlanFragment.this.processing = ((UpgradePlanViewModel.UiEvent.Progress) it).getVisible();
                    UpgradePlanFragment.this.setAppBarHidden(((UpgradePlanViewModel.UiEvent.Progress) it).getVisible());
                } else if (Intrinsics.areEqual(it, UpgradePlanViewModel.UiEvent.GenericError.INSTANCE)) {
                    UpgradePlanFragment.this.showErrorDialog();
                }
            }

            @Override
            public Unit invoke(UpgradePlanViewModel.UiEvent uiEvent) {
                onEvent(uiEvent);
                return Unit.INSTANCE;
            }
        }));
        SingleLiveEvent<Event<String>> urlEvents = getViewModel().getUrlToLoad();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        urlEvents.observe(viewLifecycleOwner3, new EventObserver<>(new Function1<String, Unit>() {
            public final void onUrl(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the first URL event fixes planOrigin, and it is kept for the fragment
                // instance's life, even across view recreation. Later URL events load whatever
                // they name, because the site check applies only to link navigation seen by
                // shouldOverrideUrlLoading.
                if (UpgradePlanFragment.this.planOrigin == null) {
                    UpgradePlanFragment.this.planOrigin = origin(it);
                }
                UpgradePlanFragment.this.getBinding().webView.loadUrl(it);
            }

            @Override
            public Unit invoke(String str) {
                onUrl(str);
                return Unit.INSTANCE;
            }
        }));
        SingleLiveEvent<Event<String>> toastEvents = getViewModel().getErrorMessage();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        toastEvents.observe(viewLifecycleOwner4, new EventObserver<>(new Function1<String, Unit>() {
            public final void onToast(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each error message from the view model is shown as a long toast.
                Toast.makeText(UpgradePlanFragment.this.requireContext(), it, Toast.LENGTH_LONG).show();
            }

            @Override
            public Unit invoke(String str) {
                onToast(str);
                return Unit.INSTANCE;
            }
        }));
        LiveData<Event<Boolean>> loadingSnackbarVisible = getViewModel().getOffline();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        loadingSnackbarVisible.observe(viewLifecycleOwner5, new EventObserver<>(new Function1<Boolean, Unit>() {
            public final void onLoadingVisible(boolean visible) {
                // Offline events drive the no-connection snackbar: true shows it indefinitely, and
                // false dismisses it.
                UpgradePlanFragment.this.updateLoadingSnackbar(visible);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onLoadingVisible(bool.booleanValue());
                return Unit.INSTANCE;
            }
        }));
        // A plain Observer rather than an EventObserver, so every title value the view model sets
        // is written to the toolbar.
        getViewModel().getToolbarTitle().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                UpgradePlanFragment.this.getBinding().toolbarTitle.setText(str);
            }
        });
        // Scroll changes go to onWebViewScrollChanged, which reports to the view model whether the
        // page is at its top.
        getBinding().webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(View view2, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                UpgradePlanFragment.onWebViewScrollChanged(UpgradePlanFragment.this, view2, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "viewLifecycleOwner");
        // Registered against the view lifecycle, so it is removed with the view. It is enabled
        // from the start, so every system back press goes to handleBack and is swallowed while
        // processing is true.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner6, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                UpgradePlanFragment.this.handleBack();
            }
        });
    }

    private static String origin(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    private static final boolean consumeLongClick(View view) {
        return true;
    }

    private static final void onUpgradeClicked(UpgradePlanFragment upgradePlanFragment, View view) {
        Intrinsics.checkNotNullParameter(upgradePlanFragment, "this$0");
        upgradePlanFragment.handleBack();
    }

    private static final void onWebViewScrollChanged(UpgradePlanFragment upgradePlanFragment, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(upgradePlanFragment, "this$0");
        // Reports true only when scrollY is exactly 0, the top of the page; any vertical scroll,
        // even 1 pixel, reports false, and horizontal scrolling is ignored.
        upgradePlanFragment.getViewModel().setBackButton(scrollY == 0);
    }

    private final void updateLoadingSnackbar(boolean visible) {
        // A hide request before any snackbar exists returns early, so the snackbar is created only
        // when it is first needed for showing.
        if (!visible && this.loadingSnackbar == null) {
            return;
        }
        if (this.loadingSnackbar == null) {
            Snackbar newSnackbar = Snackbar.make(getBinding().rootLayout, getString(R.string.upgrade_plan_no_connection), Snackbar.LENGTH_INDEFINITE);
            this.loadingSnackbar = newSnackbar;
            if (newSnackbar != null) {
                Intrinsics.checkNotNullExpressionValue(newSnackbar.getView(), "it.view");
            }
        }
        // Show and dismiss are guarded by isShown, so repeated events with the same value do
        // nothing.
        Snackbar snackbar = this.loadingSnackbar;
        if (snackbar != null) {
            if (visible) {
                if (!snackbar.isShown()) {
                    snackbar.show();
                }
            } else if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    private final void showUrlSnackbar(final String url) {
        // Uses the same no-connection text as the offline snackbar, but it is a separate instance
        // with a Retry action.
        if (this.retrySnackbar == null) {
            this.retrySnackbar = Snackbar.make(getBinding().rootLayout, getString(R.string.upgrade_plan_no_connection), Snackbar.LENGTH_INDEFINITE);
        }
        Snackbar snackbar = this.retrySnackbar;
        if (snackbar != null) {
            View snackbarView = snackbar.getView();
            Intrinsics.checkNotNullExpressionValue(snackbarView, "it.view");
            // Each call replaces the action, so Retry always uses the url from the most recent
            // ResultUrl event, even when the snackbar is already showing.
            snackbar.setAction(R.string.upgrade_plan_retry, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UpgradePlanFragment.onRetryClicked(UpgradePlanFragment.this, url, view);
                }
            });
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        }
    }

    private static final void onRetryClicked(UpgradePlanFragment upgradePlanFragment, String url, View view) {
        Intrinsics.checkNotNullParameter(upgradePlanFragment, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        // The url goes back to the view model's loadUrl rather than straight to the WebView.
        upgradePlanFragment.getViewModel().loadUrl(url);
    }

    private final void showErrorDialog() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
        dialogBuilder.setNegativeButton(R.string.upgrade_plan_error_back, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                UpgradePlanFragment.onErrorDialogBack(UpgradePlanFragment.this, dialogInterface, which);
            }
        });
        dialogBuilder.setNeutralButton(R.string.contact_customer_experience, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                UpgradePlanFragment.onErrorDialogContact(UpgradePlanFragment.this, dialogInterface, which);
            }
        });
        dialogBuilder.setTitle("Error");
        // Not cancelable, so the dialog closes only through its two buttons, and each of them
        // leaves this screen through navigateUp.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("You will not be able to buy a trackwell in the app. Please contact Customer Experience for more information.");
        dialogBuilder.create().show();
    }

    private static final void onErrorDialogBack(UpgradePlanFragment upgradePlanFragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(upgradePlanFragment, "this$0");
        FragmentKt.findNavController(upgradePlanFragment).navigateUp();
    }

    private static final void onErrorDialogContact(UpgradePlanFragment upgradePlanFragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(upgradePlanFragment, "this$0");
        // The help screen is opened with the BuyAMirodor tag first, and then this screen is left.
        upgradePlanFragment.getCustomerCareLauncher().open(HelpLauncher.HelpTag.BuyAMirodor);
        FragmentKt.findNavController(upgradePlanFragment).navigateUp();
    }

    // Exposed to the page's JavaScript under the name "Android".
    public final class JsBridge {
        private Context context;

        public JsBridge(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            context = mContext;
        }

        /**
         * JavaScript interface methods run on a WebView background thread, not the main thread;
         * this returns whatever the view model's requireToken gives.
         */
        @JavascriptInterface
        public final String getUserToken() {
            timber.log.Timber.i("getUserToken called");
            return UpgradePlanFragment.this.getViewModel().requireToken();
        }

        @JavascriptInterface
        public final void isProcessing(boolean processing) {
            // Maps the page's boolean to 1 for true and 0 for false for setProgress; this also
            // runs on the WebView's JavaScript thread.
            UpgradePlanFragment.this.getViewModel().setProgress(processing ? 1 : 0);
        }
    }
}
