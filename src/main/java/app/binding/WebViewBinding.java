/*
 * Binds a screen built around a WebView, with a Toolbar, a back image, a header text and a
 * ProgressBar inside a ConstraintLayout root. bind finds the five children under the root, casts
 * the root after the first three, and returns a binding whose final fields are set once by the
 * private constructor. If a child is absent, it instead throws a NullPointerException naming the
 * first one it could not find. container and the private root are the same view.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView headerText, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout container, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Field and id names differ here: headerText reads headerTextView and webView reads webview,
      // so a layout must keep these exact ids for bind to succeed.
      id = R.id.headerTextView;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting after the back button, header and progress bar are found means those three are
      // reported as missing before a wrong root type. toolbar and webview are only checked on a
      // ConstraintLayout root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, backButton, headerText, progressBar,
          container, toolbar, webView);
    }
    // id is the last one tried, so the message always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
