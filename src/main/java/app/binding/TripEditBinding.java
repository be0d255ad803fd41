/*
 * Collects the 28 child views of a trip editing screen behind one object, for callers that already
 * have the inflated root. The screen includes the departure and arrival fields, travel mode
 * buttons, departure date and time, an ETA section with a switch, a way-point list, extra
 * receivers, a toolbar with back and save controls, and a progress bar. bind is the only way to
 * build an instance. It looks up every child by id in a fixed order, and the first one it cannot
 * find ends the lookups with a NullPointerException that names it. When all are found, bind passes
 * them positionally to the private constructor together with the root cast to CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

public final class TripEditBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It comes from casting the view given to bind, so the layout root
     * must be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Bound from the id addAWayPointTextView. Field names here often differ from their ids, so
     * look up the id in bind before renaming anything in the layout.
     */
    public final TextView addWayPointText;

    /**
     * Bound from the id additionalReceiverFrameLayout and cast to LinearLayout. The cast, not the
     * id, fixes which class the layout must use for this view.
     */
    public final LinearLayout additionalReceiverLayout;

    public final TextView additionalReceiversText;

    public final TextView alertNotificationText;

    /**
     * Arrival and departure each have an edit text, an input layout and an icon, all looked up
     * separately. A layout lacking any one of these six views fails bind.
     */
    public final TextInputEditText arrivalEditText;

    public final ImageView arrivalIcon;

    public final TextInputLayout arrivalTextInput;

    public final ImageView backButton;

    /**
     * byCarButton and byWalkButton are separate MaterialButton lookups. Nothing in this binding
     * groups them or tracks which one is selected.
     */
    public final MaterialButton byCarButton;

    public final MaterialButton byWalkButton;

    public final ConstraintLayout container;

    public final TextView departureDateText;

    public final TextInputEditText departureEditText;

    public final ImageView departureIcon;

    public final TextInputLayout departureTextInput;

    public final LinearLayout departureTimeContainer;

    public final TextView departureTimeText;

    public final TextView estimatedArrivalTimeText;

    public final ConstraintLayout etaContainer;

    /**
     * The cast is to the framework android.widget.Switch, so the layout must declare that class or
     * a subclass of it, or bind throws a ClassCastException.
     */
    public final Switch etaSwitch;

    public final ProgressBar progressBar;

    /**
     * Typed as ImageView, like backButton, so a save control declared as a button class in the
     * layout would fail the cast.
     */
    public final ImageView saveButton;

    public final TextView timeArrivalMinText;

    public final ImageView timeImageView;

    public final TextView titleText;

    /**
     * This is the androidx.appcompat Toolbar. The framework android.widget.Toolbar is not a
     * subclass of it, so a layout using the framework class fails the cast in bind.
     */
    public final Toolbar toolbar;

    /**
     * The only field typed as plain View. bind applies no cast to it, so any view class with the
     * id view4 satisfies bind.
     */
    public final View view4;

    public final RecyclerView wayPointRecyclerView;

    /**
     * The 29 parameters are matched by position with the call at the end of bind. Many share a
     * type, such as TextView, ImageView and TextInputLayout, so swapping two of the same type
     * still compiles but binds the wrong views.
     */
    private TripEditBinding(CoordinatorLayout rootView, TextView addWayPointText,
            LinearLayout additionalReceiverLayout, TextView additionalReceiversText,
            TextView alertNotificationText, TextInputEditText arrivalEditText, ImageView arrivalIcon,
            TextInputLayout arrivalTextInput, ImageView backButton, MaterialButton byCarButton,
            MaterialButton byWalkButton, ConstraintLayout container, TextView departureDateText,
            TextInputEditText departureEditText, ImageView departureIcon,
            TextInputLayout departureTextInput, LinearLayout departureTimeContainer,
            TextView departureTimeText, TextView estimatedArrivalTimeText,
            ConstraintLayout etaContainer, Switch etaSwitch, ProgressBar progressBar,
            ImageView saveButton, TextView timeArrivalMinText, ImageView timeImageView,
            TextView titleText, Toolbar toolbar, View view4, RecyclerView wayPointRecyclerView) {
        this.rootView = rootView;
        this.addWayPointText = addWayPointText;
        this.additionalReceiverLayout = additionalReceiverLayout;
        this.additionalReceiversText = additionalReceiversText;
        this.alertNotificationText = alertNotificationText;
        this.arrivalEditText = arrivalEditText;
        this.arrivalIcon = arrivalIcon;
        this.arrivalTextInput = arrivalTextInput;
        this.backButton = backButton;
        this.byCarButton = byCarButton;
        this.byWalkButton = byWalkButton;
        this.container = container;
        this.departureDateText = departureDateText;
        this.departureEditText = departureEditText;
        this.departureIcon = departureIcon;
        this.departureTextInput = departureTextInput;
        this.departureTimeContainer = departureTimeContainer;
        this.departureTimeText = departureTimeText;
        this.estimatedArrivalTimeText = estimatedArrivalTimeText;
        this.etaContainer = etaContainer;
        this.etaSwitch = etaSwitch;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.timeArrivalMinText = timeArrivalMinText;
        this.timeImageView = timeImageView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.view4 = view4;
        this.wayPointRecyclerView = wayPointRecyclerView;
    }

    /**
     * Each step sets id, looks up and casts the view, then breaks out of the labelled block if the
     * view is null. The order therefore decides the error. If both etaSwitch and
     * wayPointRecyclerView are missing, the message names etaSwitch, because it is checked seventh
     * from last and the break skips everything after it.
     */
    public static TripEditBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.addAWayPointTextView;
            TextView addWayPointText = (TextView) ViewBindings.findChildViewById(view, id);
            if (addWayPointText == null) {
                break missingId;
            }

            id = R.id.additionalReceiverFrameLayout;
            LinearLayout additionalReceiverLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (additionalReceiverLayout == null) {
                break missingId;
            }

            id = R.id.additionalReceiversTextView;
            TextView additionalReceiversText = (TextView) ViewBindings.findChildViewById(view, id);
            if (additionalReceiversText == null) {
                break missingId;
            }

            id = R.id.alertNotificationTextView;
            TextView alertNotificationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (alertNotificationText == null) {
                break missingId;
            }

            id = R.id.arrivalEditText;
            TextInputEditText arrivalEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (arrivalEditText == null) {
                break missingId;
            }

            id = R.id.arrivalIcon;
            ImageView arrivalIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (arrivalIcon == null) {
                break missingId;
            }

            id = R.id.arrivalTextInput;
            TextInputLayout arrivalTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (arrivalTextInput == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.byCarButton;
            MaterialButton byCarButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (byCarButton == null) {
                break missingId;
            }

            id = R.id.byWalkButton;
            MaterialButton byWalkButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (byWalkButton == null) {
                break missingId;
            }

            // The lookup starts from this view, so another layout that uses an id with the same
            // name does not affect this result.
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.departure_date_text;
            TextView departureDateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (departureDateText == null) {
                break missingId;
            }

            id = R.id.departureEditText;
            TextInputEditText departureEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (departureEditText == null) {
                break missingId;
            }

            id = R.id.departureIcon;
            ImageView departureIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (departureIcon == null) {
                break missingId;
            }

            id = R.id.departureTextInput;
            TextInputLayout departureTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (departureTextInput == null) {
                break missingId;
            }

            id = R.id.departureTimeContainer;
            LinearLayout departureTimeContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (departureTimeContainer == null) {
                break missingId;
            }

            id = R.id.departure_time_text;
            TextView departureTimeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (departureTimeText == null) {
                break missingId;
            }

            id = R.id.estimatedArrivalTimeTextView;
            TextView estimatedArrivalTimeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (estimatedArrivalTimeText == null) {
                break missingId;
            }

            id = R.id.etaContainer;
            ConstraintLayout etaContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (etaContainer == null) {
                break missingId;
            }

            id = R.id.etaSwitch;
            Switch etaSwitch = (Switch) ViewBindings.findChildViewById(view, id);
            if (etaSwitch == null) {
                break missingId;
            }

            // The id is progressBar, a different resource from the progress_bar used by
            // PasswordResetBinding and RecyclerListBinding, so these layouts cannot share one
            // progress bar id.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.timeArrivalMinTextView;
            TextView timeArrivalMinText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeArrivalMinText == null) {
                break missingId;
            }

            id = R.id.timeImageView;
            ImageView timeImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (timeImageView == null) {
                break missingId;
            }

            // title_text and back_button are the same ids that RecyclerListBinding uses, but here
            // backButton is bound from a layout whose root is a CoordinatorLayout holding an
            // appcompat Toolbar, not a RelativeLayout.
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view4;
            // With no cast here, a failure at this step can only come from the view being absent,
            // never from its type.
            View view4 = ViewBindings.findChildViewById(view, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.wayPointRecyclerView;
            RecyclerView wayPointRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (wayPointRecyclerView == null) {
                break missingId;
            }

            // The root is cast only after all 28 lookups succeed, so a wrong root class is
            // reported only when every child exists.
            return new TripEditBinding((CoordinatorLayout) view, addWayPointText, additionalReceiverLayout, additionalReceiversText, alertNotificationText, arrivalEditText, arrivalIcon, arrivalTextInput, backButton, byCarButton, byWalkButton, container, departureDateText, departureEditText, departureIcon, departureTextInput, departureTimeContainer, departureTimeText, estimatedArrivalTimeText, etaContainer, etaSwitch, progressBar, saveButton, timeArrivalMinText, timeImageView, titleText, toolbar, view4, wayPointRecyclerView);
        }
        // getResourceName gives the package:id/name form of the failing id, for example one ending
        // in id/etaSwitch, for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
