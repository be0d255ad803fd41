/*
 * Binds a screen built on a CoordinatorLayout root that holds an app bar with a back button and
 * header text, a progress bar and a WebView. Only bind exists, so the caller must inflate the
 * layout first. bind looks up the five children in order, throws on the first missing one and
 * otherwise builds the binding. coordinatorLayout is the root itself.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mirodor.app.R;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, obtained by cast rather than by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WebView webView;

  private WebViewBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull TextView headerTextView, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.headerTextView = headerTextView;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup must succeed before the constructor runs. A missing child throws before later
   * ones are searched, so a returned binding always holds a WebView reference.
   */
  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.headerTextView);
      if (headerTextView == null) {
        break missingId;
      }

      // The id name here is camel case, unlike the underscore ids next to it, so a layout edit
      // must keep this exact id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root by cast with no id. A root of another type fails here with
      // ClassCastException, while id still holds progressBar's id.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding2((CoordinatorLayout) rootView, appBarLayout, backButton,
          headerTextView, progressBar, coordinatorLayout, webView);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
