/*
 * Binds the fragment_wifi_connect layout, rooted in a RelativeLayout, into final fields. The views
 * form three parallel sets (connecting, internet and sending), each with an AppCompatCheckBox, a
 * FrameLayout and a SpinKitView. A ProgressBar and two TextViews complete the layout. inflate
 * creates the tree and passes its root to bind. bind checks twelve IDs in field order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mirodor.app.R;

public final class WifiConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to RelativeLayout only after every lookup
   * succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox connectingCheckbox;

  @NonNull
  public final FrameLayout connectingCheckboxContainr;

  /**
   * The checkbox, container and animation of each set are separate fields; this class only stores
   * them and links none of them together.
   */
  @NonNull
  public final SpinKitView connectingLoadingAnimation;

  @NonNull
  public final AppCompatCheckBox internetCheckbox;

  @NonNull
  public final FrameLayout internetCheckboxContainer;

  @NonNull
  public final SpinKitView internetLoadingAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatCheckBox sendingCheckbox;

  @NonNull
  public final FrameLayout sendingCheckboxContainer;

  @NonNull
  public final SpinKitView sendingLoadingAnimation;

  @NonNull
  public final TextView wifiMessage;

  @NonNull
  public final TextView wifiTitle;

  private WifiConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox connectingCheckbox,
      @NonNull FrameLayout connectingCheckboxContainr,
      @NonNull SpinKitView connectingLoadingAnimation,
      @NonNull AppCompatCheckBox internetCheckbox,
      @NonNull FrameLayout internetCheckboxContainer,
      @NonNull SpinKitView internetLoadingAnimation, @NonNull ProgressBar progressBar,
      @NonNull AppCompatCheckBox sendingCheckbox,
      @NonNull FrameLayout sendingCheckboxContainer,
      @NonNull SpinKitView sendingLoadingAnimation, @NonNull TextView wifiMessage,
      @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.connectingCheckbox = connectingCheckbox;
    this.connectingCheckboxContainr = connectingCheckboxContainr;
    this.connectingLoadingAnimation = connectingLoadingAnimation;
    this.internetCheckbox = internetCheckbox;
    this.internetCheckboxContainer = internetCheckboxContainer;
    this.internetLoadingAnimation = internetLoadingAnimation;
    this.progressBar = progressBar;
    this.sendingCheckbox = sendingCheckbox;
    this.sendingCheckboxContainer = sendingCheckboxContainer;
    this.sendingLoadingAnimation = sendingLoadingAnimation;
    this.wifiMessage = wifiMessage;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attach set to false lets the inflater take layout parameters from parent
   * while still returning the inflated RelativeLayout itself. When attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static WifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static WifiConnectBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each break leaves it pointing at the lookup that returned
    // null.
    int id;
    missingId: {
      id = R.id.connecting_checkbox;
      // findChildViewById returns null when no view below the root has this ID. Its generic result
      // is cast to the declared type, so a view of another class here throws ClassCastException
      // instead of the missing-ID error.
      AppCompatCheckBox connectingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (connectingCheckbox == null) {
        break missingId;
      }

      id = R.id.connecting_checkbox_containr;
      FrameLayout connectingCheckboxContainr = ViewBindings.findChildViewById(rootView, id);
      if (connectingCheckboxContainr == null) {
        break missingId;
      }

      id = R.id.connecting_loading_animation;
      SpinKitView connectingLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (connectingLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.internet_checkbox;
      AppCompatCheckBox internetCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (internetCheckbox == null) {
        break missingId;
      }

      id = R.id.internet_checkbox_container;
      FrameLayout internetCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (internetCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.internet_loading_animation;
      SpinKitView internetLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (internetLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The platform ProgressBar is expected under progress_bar, the same ID name that
      // LiveModeBinding binds as a CircularProgressIndicator; each layout supplies its own view
      // under that shared ID.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sending_checkbox;
      AppCompatCheckBox sendingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendingCheckbox == null) {
        break missingId;
      }

      id = R.id.sending_checkbox_container;
      FrameLayout sendingCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendingCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.sending_loading_animation;
      SpinKitView sendingLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sendingLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.wifi_message;
      TextView wifiMessage = ViewBindings.findChildViewById(rootView, id);
      if (wifiMessage == null) {
        break missingId;
      }

      id = R.id.wifi_title;
      TextView wifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all twelve lookups, so a root of another
      // type throws ClassCastException only when every child was found.
      return new WifiConnectBinding((RelativeLayout) rootView, connectingCheckbox,
          connectingCheckboxContainr, connectingLoadingAnimation, internetCheckbox,
          internetCheckboxContainer, internetLoadingAnimation, progressBar, sendingCheckbox,
          sendingCheckboxContainer, sendingLoadingAnimation, wifiMessage, wifiTitle);
    }
    // For example, if the layout lacked wifi_title, every earlier lookup succeeds, id ends as
    // R.id.wifi_title, and getResourceName puts that entry's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
