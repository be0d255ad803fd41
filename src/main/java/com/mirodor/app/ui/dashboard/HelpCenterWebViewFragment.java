/*
 * Shows a help page in a WebView, loading the URL supplied by HelpCenterWebViewViewModel. Page
 * start and finish events set the view model's loading flag, whose LiveData shows or hides the
 * progress bar. Navigations to URLs containing /requests/new are cancelled and routed to customer
 * care. System back presses become view model back events: the observer steps back in web history,
 * or pops the navigation stack when there is none. The on-screen back button always pops directly.
 */
package com.mirodor.app.ui.dashboard;

import androidx.navigation.fragment.FragmentKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import databinding.FragmentHelpCenterWebviewBinding;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import views.ViewExtensions;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.webkit.WebSettings;

public final class HelpCenterWebViewFragment extends HiltHelpCenterWebViewFragment {
   public static final int $stable;
   private final Lazy viewModelDelegate;
   private final FragmentViewBindingDelegate bindingDelegate;
   /**
    * Holds the KProperty for binding; getBinding passes element 0 to bindingDelegate.getValue as
    * the property being read.
    */
   static final KProperty<Object>[] viewBindingProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(HelpCenterWebViewFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentHelpCenterWebviewBinding;", 0))};

   public HelpCenterWebViewFragment() {
      // The layout id goes to the superclass constructor, and BindingFactory binds the views
      // inflated from that layout.
      super(com.mirodor.app.R.layout.fragment_help_center_webview);
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // NONE skips locking. The lazy runs FragmentProvider once, making this fragment the owner
      // shared by the store, extras and factory providers below.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
      // createViewModelLazy builds nothing yet; the view model is fetched from the fragment's
      // store on the first getViewModel call.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HelpCenterWebViewViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
      this.bindingDelegate = FragmentViewBindingDelegates.viewBinding(this, BindingFactory.INSTANCE);
   }

   public static final FragmentHelpCenterWebviewBinding access$getBinding(HelpCenterWebViewFragment fragment) {
      return fragment.getBinding();
   }

   public static final HelpCenterWebViewViewModel access$getViewModel(HelpCenterWebViewFragment fragment) {
      return fragment.getViewModel();
   }

   /**
    * Each call goes through the delegate; onViewCreated calls it repeatedly instead of keeping the
    * binding in a local.
    */
   private final FragmentHelpCenterWebviewBinding getBinding() {
      return (FragmentHelpCenterWebviewBinding)this.bindingDelegate.getValue(this, viewBindingProperties[0]);
   }

   private final HelpCenterWebViewViewModel getViewModel() {
      return (HelpCenterWebViewViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Returning true consumes every long click, so the WebView's own long-press handling does not
    * run.
    */
   private static final boolean onViewCreated$lambda$0(View view) {
      return true;
   }

   private static final void onViewCreated$lambda$1(HelpCenterWebViewFragment fragment, View view) {
      FragmentKt.findNavController(fragment).popBackStack();
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      this.getBinding().webView.setLongClickable(true);
      this.getBinding().webView.setOnLongClickListener(HelpCenterWebViewFragment::onViewCreated$lambda$0);
      // The cache is cleared, and LOAD_NO_CACHE makes every load go to the network.
      this.getBinding().webView.clearCache(true);
      this.getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      // Page scripts are enabled and may open windows through window.open; the database setting is
      // switched on alongside them.
      this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
      this.getBinding().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      this.getBinding().webView.getSettings().setDatabaseEnabled(true);
      WebView webView = this.getBinding().webView;
      String helpUrl = this.getViewModel().getHelpUrl();
      String url = helpUrl;
      if (helpUrl == null) {
         url = "";
      }

      webView.loadUrl(url);
      this.getBinding().webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished page clears the loading flag, which ProgressObserver turns into an
            // invisible bar.
            HelpCenterWebViewFragment.this.getViewModel().setLoading(false);
         }

         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start sets the flag again, so the bar reappears for every navigation, not
            // only the first.
            HelpCenterWebViewFragment.this.getViewModel().setLoading(true);
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isNewRequest;
            // The match is case-sensitive and may occur anywhere in the URL. A path like
            // /hc/requests/new/ matches, /Requests/New does not, and a null URL never matches.
            if (url != null && StringsKt.contains(url, "/requests/new", false)) {
               isNewRequest = true;
            } else {
               isNewRequest = false;
            }

            // New support requests go to customer care instead of the web view
            if (isNewRequest) {
               HelpCenterWebViewFragment.this.getViewModel().openCustomerCare();
               // Returning true cancels the WebView load, and the customer care screen opens
               // instead.
               return true;
            } else {
               return false;
            }
         }
      });
      // The on-screen back button leaves the screen at once, skipping web history, unlike a system
      // back press.
      this.getBinding().backButton.setOnClickListener(clickedView -> onViewCreated$lambda$1(this, clickedView));
      LiveData<Boolean> events = this.getViewModel().getBackEvents();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Both observers use the view lifecycle owner, so they stop receiving values once the view
      // is destroyed and are added anew when it is recreated.
      events.observe(owner, new LiveDataObserverWrapper(new CanGoBackObserver()));
      events = this.getViewModel().getLoading();
      owner = this.getViewLifecycleOwner();
      events.observe(owner, new LiveDataObserverWrapper(new ProgressObserver()));
      // The callback is enabled from the start and replaces default back handling while
      // registered. It forwards each press to the view model instead of acting directly.
      OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            HelpCenterWebViewFragment.this.getViewModel().emitBackEvent();
         }
      };
      OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
      owner = this.getViewLifecycleOwner();
      // Tying the callback to the view lifecycle owner removes it when the view is destroyed, so
      // back presses elsewhere are not captured.
      dispatcher.addCallback(owner, backCallback);
   }

   // Goes back in the web history, or leaves the screen when there is none
   private final class CanGoBackObserver extends Lambda implements Function1 {
      CanGoBackObserver() {
         super(1);
      }

      /**
       * The Boolean carried by the event is ignored; only its arrival matters.
       */
      public final void onBackEvent(Boolean event) {
         if (HelpCenterWebViewFragment.this.getBinding().webView.canGoBack()) {
            HelpCenterWebViewFragment.this.getBinding().webView.goBack();
         } else {
            FragmentKt.findNavController(HelpCenterWebViewFragment.this).popBackStack();
         }
      }

      @Override
      public Object invoke(Object value) {
         onBackEvent((Boolean) value);
         return Unit.INSTANCE;
      }
   }

   private final class ProgressObserver extends Lambda implements Function1 {
      ProgressObserver() {
         super(1);
      }

      public final void onLoadingChanged(Boolean loading) {
         // Unboxing cannot meet null here: the view model's loading value starts as TRUE, and
         // setLoading only accepts a primitive boolean.
         if (loading) {
            ProgressBar progressBar = HelpCenterWebViewFragment.this.getBinding().progressBar;
            ViewExtensions.makeVisible(progressBar);
         } else {
            // INVISIBLE keeps the bar's space in the layout, so the page does not shift.
            HelpCenterWebViewFragment.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
         }
      }

      @Override
      public Object invoke(Object value) {
         onLoadingChanged((Boolean) value);
         return Unit.INSTANCE;
      }
   }

   static {
      $stable = 8;
   }
}
