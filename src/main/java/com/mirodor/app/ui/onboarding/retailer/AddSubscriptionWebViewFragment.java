/*
 * Hosts the subscription checkout for one tracker in a WebView. On view creation it passes the
 * subscription id and serial number from the navigation args to AddSubscriptionWebViewViewModel,
 * wires the page start, page finish and progress callbacks into the view model, and then calls
 * setUpView. The view model answers through LiveData with the URL to load, error messages and
 * one-shot view events, which move the user to activation, an error screen or back, or update the
 * progress bar and messages. A JavaScript bridge named Android gives the user's token only to
 * pages whose host, taken from pageUrl, belongs to the store.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;
import com.mirodor.util.SnackbarUtils;
import app.auth.AuthHandler;
import app.binding.WebViewBinding;
import app.settings.NavExtensionsKt;
import livedata.Event;

/**
 * The checkout page where the user buys a subscription for a new tracker. The page is a web view;
 * the view model reads each address the page goes to and says when the checkout is done, when it
 * failed and when the page is loading.
 */
@AndroidEntryPoint
public final class AddSubscriptionWebViewFragment extends AddSubscriptionWebViewFragmentBase {

    @Inject
    public AuthHandler authHandler;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private WebViewBinding binding;

    /**
     * Built from this fragment's own store, extras and factory, so the view model is scoped to
     * this fragment.
     */
    private final Lazy<AddSubscriptionWebViewViewModel> viewModel;

    /**
     * Parsed from the fragment arguments on first getValue; the provider throws
     * IllegalStateException when the fragment has no arguments.
     */
    private final NavArgsLazy<AddSubscriptionWebViewFragmentArgs> args;

    /** The address of the page shown, read by the bridge (which runs on another thread). */
    private volatile String pageUrl;

    public AddSubscriptionWebViewFragment() {
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AddSubscriptionWebViewViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> getDefaultViewModelProviderFactory());
        args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AddSubscriptionWebViewFragmentArgs.class), () -> {
            Bundle arguments = getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this + " has null arguments");
            }
            return arguments;
        });
    }

    private AddSubscriptionWebViewViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = WebViewBinding.bind(inflater.inflate(com.mirodor.app.R.layout.web_view, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription id is optional: when the args have none, setSubscriptionId is not
        // called. The serial number is always passed, as the iccid.
        String subscriptionId = args.getValue().getSubscriptionId();
        if (subscriptionId != null) {
            getViewModel().setSubscriptionId(subscriptionId);
        }
        getViewModel().setIccid(args.getValue().getSerialNumber());
        binding.backButton.setOnClickListener(v -> FragmentKt.findNavController(this).navigateUp());
        // Script must run for the checkout page and for the bridge added next.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Each JsBridge method marked @JavascriptInterface is callable from page script under the
        // name Android.
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // pageUrl changes before the view model sees the URL, so a bridge call from the
                // new page is checked against the new address, not the previous one.
                pageUrl = url;
                getViewModel().updateCheckoutUrl(url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The finished URL goes to the view model, which decides when loading ends.
                getViewModel().hideLoading(url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress 100 is reported as 0, so the view model sees 0 to 99 while loading and
                // 0 when done: 42 passes as 42, and 100 becomes 0.
                getViewModel().updateLoading(newProgress < 100 ? newProgress : 0);
            }
        });
        getViewModel().getCheckoutUrl().observe(getViewLifecycleOwner(), event -> {
            // Loads only when the event yields a URL; pageUrl is set first so the bridge checks
            // the page now being loaded.
            String url = event.getContentIfNotHandled();
            if (url != null) {
                pageUrl = url;
                binding.webView.loadUrl(url);
            }
        });
        getViewModel().getEvents().observe(getViewLifecycleOwner(), this::onViewEvent);
        getViewModel().getErrorMessage().observe(getViewLifecycleOwner(), event -> {
            String message = event.getContentIfNotHandled();
            if (message != null) {
                SnackbarUtils.showMessage(binding.getRoot(), message);
            }
        });
        // Called after all observers are registered.
        getViewModel().setUpView();
    }

    /**
     * An event that yields no content is ignored. Singleton events are compared by identity
     * against INSTANCE; LoadingEvent and MessageEvent carry data, so they are matched with
     * instanceof and read.
     */
    private void onViewEvent(Event<AddSubscriptionWebViewViewModel.ViewEvent> event) {
        AddSubscriptionWebViewViewModel.ViewEvent viewEvent = event.getContentIfNotHandled();
        if (viewEvent == null) {
            return;
        }
        String serialNumber = args.getValue().getSerialNumber();
        if (viewEvent == AddSubscriptionWebViewViewModel.ViewEvent.CheckoutCompleteEvent.INSTANCE) {
            navigate(SubscriptionDirections.toActivatingService(serialNumber));
        } else if (viewEvent == AddSubscriptionWebViewViewModel.ViewEvent.CheckoutErrorEvent.INSTANCE
                || viewEvent == AddSubscriptionWebViewViewModel.ViewEvent.ErrorEvent.INSTANCE) {
            // Checkout errors and general errors lead to the same error screen, with the serial
            // number and the BuyAMirodor origin.
            navigate(SubscriptionDirections.toSomethingWentWrong(serialNumber, SomethingWentWrongFragment.ErrorFrom.BuyAMirodor));
        } else if (viewEvent == AddSubscriptionWebViewViewModel.ViewEvent.FinishedEvent.INSTANCE) {
            FragmentKt.findNavController(this).navigateUp();
        } else if (viewEvent instanceof AddSubscriptionWebViewViewModel.ViewEvent.LoadingEvent) {
            SnackbarUtils.setProgressVisible(binding.progressBar,
                    ((AddSubscriptionWebViewViewModel.ViewEvent.LoadingEvent) viewEvent).isLoading());
        } else if (viewEvent instanceof AddSubscriptionWebViewViewModel.ViewEvent.MessageEvent) {
            String message = ((AddSubscriptionWebViewViewModel.ViewEvent.MessageEvent) viewEvent).getMessage();
            if (message != null) {
                SnackbarUtils.showMessage(binding.getRoot(), message);
            }
        }
    }

    /** Reached by the checkout page as `window.Android`: the signed-in user's Firebase ID token. */
    public final class JsBridge {
        @JavascriptInterface
        public String getUserToken() {
            // Only the store's own pages (the hosts the view model builds the checkout on) get it.
            String url = pageUrl;
            String host = url == null || !url.startsWith("https://") ? null : Uri.parse(url).getHost();
            if (host == null || !(host.equals("tracker.example") || host.endsWith(".tracker.example"))) {
                return null;
            }
            // The token comes from the view model and is returned as the call's result.
            return getViewModel().getToken();
        }
    }

    /**
     * All navigation from view events goes through navigateIfDestinationExists with no navigation
     * options.
     */
    private void navigate(NavDirections directions) {
        NavExtensionsKt.navigateIfDestinationExists(FragmentKt.findNavController(this), directions, null);
    }

    @Override
    public void onDestroyView() {
        // Stopped on every view teardown, before the binding is cleared.
        getViewModel().stopMonitoringConnectivity();
        super.onDestroyView();
        binding = null;
    }
}
