/*
 * Binds the fragment_wifi_enter_password layout, whose root is a ScrollView, exposing a connect
 * button, a password field, its TextInputLayout and three TextViews. inflate builds the tree and
 * hands the root to bind. bind checks six IDs in field order and throws a NullPointerException
 * naming the first missing one, before the ScrollView cast is reached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

public final class WifiPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root given to bind, cast to ScrollView once all children are
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton connectButton;

  /**
   * Declared as AppCompatEditText, so a TextInputEditText, which extends it, also fits under this
   * ID.
   */
  @NonNull
  public final AppCompatEditText passwordEditText;

  /**
   * Found by its own lookup; bind does not check that passwordEditText sits inside this layout.
   */
  @NonNull
  public final TextInputLayout passwordInputLayoutName;

  @NonNull
  public final TextView savePasswordTextview;

  @NonNull
  public final TextView selectedWifiSsid;

  @NonNull
  public final TextView wifiTitle;

  private WifiPasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton connectButton, @NonNull AppCompatEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayoutName, @NonNull TextView savePasswordTextview,
      @NonNull TextView selectedWifiSsid, @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayoutName = passwordInputLayoutName;
    this.savePasswordTextview = savePasswordTextview;
    this.selectedWifiSsid = selectedWifiSsid;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below through addView, so the
    // returned view stays the ScrollView that bind casts.
    View root = inflater.inflate(R.layout.fragment_wifi_enter_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips straight to the throw; without a break the block returns, so the throw is
    // reached only when a view is missing.
    missingId: {
      id = R.id.connect_button;
      MaterialButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout_name;
      TextInputLayout passwordInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayoutName == null) {
        break missingId;
      }

      id = R.id.save_password_textview;
      TextView savePasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordTextview == null) {
        break missingId;
      }

      id = R.id.selected_wifi_ssid;
      TextView selectedWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (selectedWifiSsid == null) {
        break missingId;
      }

      id = R.id.wifi_title;
      TextView wifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiTitle == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another class throws ClassCastException
      // rather than the missing-ID error.
      return new WifiPasswordBinding((ScrollView) rootView, connectButton, passwordEditText,
          passwordInputLayoutName, savePasswordTextview, selectedWifiSsid, wifiTitle);
    }
    // For example, if connect_button is absent, id is still R.id.connect_button and the message
    // names that entry rather than a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
