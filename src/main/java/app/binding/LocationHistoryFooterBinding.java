/*
 * Wraps the item_location_history_footer layout, whose ConstraintLayout root holds a group, two
 * text views, a loading indicator and a divider. inflate creates the tree and calls bind, which
 * looks up each child by id and keeps it in a final field. The root is stored twice, as rootView
 * and as contentLayout. bind throws on the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mirodor.app.R;
import com.mirodor.app.views.DividerView;

public final class LocationHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final SpinKitView loadingIndicator;

  /**
   * The same object as rootView, taken by cast instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView timeToTextView;

  @NonNull
  public final DividerView verticalLine;

  private LocationHistoryFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group footerGroup, @NonNull TextView footerTextView,
      @NonNull SpinKitView loadingIndicator, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView timeToTextView, @NonNull DividerView verticalLine) {
    this.rootView = rootView;
    this.footerGroup = footerGroup;
    this.footerTextView = footerTextView;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.timeToTextView = timeToTextView;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the view only when asked, so parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static LocationHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryFooterBinding bind(@NonNull View rootView) {
    // At a break, its value is the id of the view that was not found. The contentLayout step does
    // not change it.
    int id;
    missingId: {
      id = R.id.footer_group;
      Group footerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.footer_text_view;
      TextView footerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      SpinKitView loadingIndicator = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the content layout. The cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.time_to_text_view;
      TextView timeToTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeToTextView == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      DividerView verticalLine = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LocationHistoryFooterBinding((ConstraintLayout) rootView, footerGroup,
          footerTextView, loadingIndicator, contentLayout, timeToTextView, verticalLine);
    }
    // Builds the message from the resource name of the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
