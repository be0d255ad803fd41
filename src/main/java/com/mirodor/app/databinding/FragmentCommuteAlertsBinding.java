/*
 * Binds layout fragment_commute_alerts to a FrameLayout root and 21 child views: buttons, labels,
 * texts, a switch, a RecyclerView, a save area and a progress bar. inflate creates the tree and
 * hands it to bind, which passes each id through required in constructor order. The first absent
 * id aborts with a NullPointerException naming it, so a returned binding has every field set.
 * Field names and ids do not always match, so any layout edit must keep each id and view class in
 * step with the matching field.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirodor.app.R;

/** View binding of layout/fragment_commute_alerts.xml (written for the views the code binds). */
public final class FragmentCommuteAlertsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView backButton;
    public final TextView title;
    public final ImageView resetButton;
    public final ImageView closeButton;
    public final MaterialButton departureLabel;
    public final MaterialButton repeatLabel;
    /**
     * Filled from R.id.additionalReceiverFrameLayout, whose view must be a LinearLayout for the
     * cast in bind to succeed.
     */
    public final LinearLayout additionalReceiverLayout;
    /**
     * Filled from R.id.additionalReceiversTextView, not from an id matching the field name.
     */
    public final TextView additionalReceiversText;
    public final MaterialButton byCarButton;
    public final MaterialButton byWalkButton;
    public final TextView destinationText;
    public final TextView originTime;
    /**
     * A LinearLayout bound from R.id.arrival_time. It is separate from arrivalTimeText, which
     * holds the TextView under R.id.arrival_time_text.
     */
    public final LinearLayout arrivalTime;
    public final TextView arrivalTimeText;
    public final SwitchMaterial switch1;
    public final TextView arrivalDayOfWeek;
    public final TextView wayPointLabel;
    public final RecyclerView wayPointRecyclerView;
    /**
     * saveButton is a FrameLayout, not a Button. saveButtonText is the TextView bound from
     * R.id.save_button_text.
     */
    public final FrameLayout saveButton;
    public final TextView saveButtonText;
    public final ProgressBar progressBar;

    /**
     * Private and reached only from bind, with arguments in the same order as the required calls
     * there. Adding a view means changing the field, this parameter list, the assignment and the
     * bind call together.
     */
    private FragmentCommuteAlertsBinding(FrameLayout rootView, ImageView backButton, TextView title, ImageView resetButton, ImageView closeButton, MaterialButton departureLabel, MaterialButton repeatLabel, LinearLayout additionalReceiverLayout, TextView additionalReceiversText, MaterialButton byCarButton, MaterialButton byWalkButton, TextView destinationText, TextView originTime, LinearLayout arrivalTime, TextView arrivalTimeText, SwitchMaterial switch1, TextView arrivalDayOfWeek, TextView wayPointLabel, RecyclerView wayPointRecyclerView, FrameLayout saveButton, TextView saveButtonText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.departureLabel = departureLabel;
        this.repeatLabel = repeatLabel;
        this.additionalReceiverLayout = additionalReceiverLayout;
        this.additionalReceiversText = additionalReceiversText;
        this.byCarButton = byCarButton;
        this.byWalkButton = byWalkButton;
        this.destinationText = destinationText;
        this.originTime = originTime;
        this.arrivalTime = arrivalTime;
        this.arrivalTimeText = arrivalTimeText;
        this.switch1 = switch1;
        this.arrivalDayOfWeek = arrivalDayOfWeek;
        this.wayPointLabel = wayPointLabel;
        this.wayPointRecyclerView = wayPointRecyclerView;
        this.saveButton = saveButton;
        this.saveButtonText = saveButtonText;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The only overload here takes a parent. When attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    public static FragmentCommuteAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_commute_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommuteAlertsBinding bind(View rootView) {
        // Java evaluates these arguments left to right, so the root cast runs first. For example,
        // if both switch1 and progress_bar are absent, the message names switch1 and progress_bar
        // is never looked up.
        return new FragmentCommuteAlertsBinding((FrameLayout) rootView,
                required(rootView, R.id.back_button),
                required(rootView, R.id.title),
                required(rootView, R.id.reset_button),
                required(rootView, R.id.close_button),
                required(rootView, R.id.departure_label),
                required(rootView, R.id.repeat_label),
                required(rootView, R.id.additionalReceiverFrameLayout),
                required(rootView, R.id.additionalReceiversTextView),
                required(rootView, R.id.byCarButton),
                required(rootView, R.id.byWalkButton),
                required(rootView, R.id.destination_text),
                required(rootView, R.id.origin_time),
                required(rootView, R.id.arrival_time),
                required(rootView, R.id.arrival_time_text),
                required(rootView, R.id.switch1),
                required(rootView, R.id.arrival_day_of_week),
                required(rootView, R.id.way_point_label),
                required(rootView, R.id.way_point_recycler_view),
                required(rootView, R.id.save_button),
                required(rootView, R.id.save_button_text),
                required(rootView, R.id.progress_bar));
    }

    /**
     * T comes from the matching constructor parameter, so a view of the wrong class under an id
     * throws ClassCastException at that argument rather than producing this message.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
