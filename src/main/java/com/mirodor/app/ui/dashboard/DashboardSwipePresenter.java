/*
 * Supplies a dashboard swipe switch with its colours, a status label and the two pull-menu entries
 * for one tracking device. Every text and menu choice is derived from the device view model's
 * display state, rebuilt with buildDisplayState on each call, so results follow the model with no
 * cached state here. Swipe is offered only for an online device that is not an invitation. The
 * second entry shows as selected while the device is locating or updating.
 */
package com.mirodor.app.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirodor.app.R;
import com.mirodor.app.ui.common.DeviceStatusInfo;
import com.mirodor.app.ui.common.TrackingDeviceViewModel;
import com.mirodor.app.ui.common.TrackingDeviceViewModelAliasesKt;
import com.mirodor.customviews.DashboardSwipeView;

import devices.DeviceType;

import resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;
import android.view.Gravity;

public final class DashboardSwipePresenter implements DashboardSwipeView.SwitchAdapter {
    /**
     * The only state held here; the status text, menu items and flags all read it, while the
     * colour callbacks ignore it.
     */
    private final TrackingDeviceViewModel model;

    public DashboardSwipePresenter(TrackingDeviceViewModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    /**
     * The colour and background resource ids are fixed and never depend on the device state.
     */
    @Override
    public int getActiveColorRes() {
        return R.color.white;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.dashboard_pull_down_not_activated_color;
    }

    @Override
    public int getInactiveColorRes() {
        return R.color.happy_blue;
    }

    @Override
    public int getItemBackgroundRes() {
        return R.drawable.dashboard_switch_item_back_with_you;
    }

    @Override
    public View getItemView(ViewGroup parent, View view) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled view is reused only when it is a TextView; anything else, including null, is
        // replaced by a fresh one built from the parent's context. The styling below is reapplied
        // in both cases, so a reused view never keeps settings from an earlier bind.
        TextView textView = view instanceof TextView ? (TextView) view : null;
        if (textView == null) {
            textView = new TextView(parent.getContext());
        }
        // Padding is in pixels and the text size in sp.
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16.0f);
        textView.setPadding(5, 0, 5, 0);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.mirodor_text_color));
        // The status groups are tested in a fixed order and the first match wins, so the
        // no-internet group takes priority over the with-you, my-location and later groups, and
        // the error group over the reserve group. If no group matches, text stays null when it
        // reaches setText.
        DeviceStatusInfo displayState = model.buildDisplayState();
        String text = null;
        if ((((displayState instanceof DeviceStatusInfo.NoInternetStatus ? true : displayState instanceof DeviceStatusInfo.ConnectingNoInternetStatus) ? true : displayState instanceof DeviceStatusInfo.MyLocationNoInternetStatus) ? true : displayState instanceof DeviceStatusInfo.StationaryNoInternetStatus) ? true : displayState instanceof DeviceStatusInfo.TrustedPlaceNoInternetStatus) {
            text = textView.getResources().getString(R.string.swipe_status_no_internet);
        } else {
            if (displayState instanceof DeviceStatusInfo.WithYouBaseStatus) {
                text = textView.getResources().getString(R.string.swipe_status_with_you, model.getModel());
            } else {
                if (displayState instanceof DeviceStatusInfo.MyLocationBaseStatus) {
                    // Named devices show the device name, model and nickname; unnamed devices show
                    // only the device name.
                    if (TrackingDeviceViewModelAliasesKt.isNamed(model)) {
                        text = textView.getResources().getString(R.string.swipe_status_my_location_named, model.getDeviceName(), model.getModel(), model.getNickname());
                    } else {
                        text = textView.getResources().getString(R.string.swipe_status_my_location, model.getDeviceName());
                    }
                } else {
                    if (((displayState instanceof DeviceStatusInfo.ConnectingErrorStatus ? true : displayState instanceof DeviceStatusInfo.ErrorStatus) ? true : displayState instanceof DeviceStatusInfo.TrustedPlaceErrorStatus) ? true : displayState instanceof DeviceStatusInfo.StationaryErrorStatus) {
                        text = textView.getResources().getString(R.string.swipe_status_error);
                    } else {
                        if (displayState instanceof DeviceStatusInfo.ErrorLeftSheetStatus) {
                            text = textView.getResources().getString(R.string.swipe_status_error_left_sheet);
                        } else {
                            if (((displayState instanceof DeviceStatusInfo.ReserveModeStatus ? true : displayState instanceof DeviceStatusInfo.StationaryReserveStatus) ? true : displayState instanceof DeviceStatusInfo.ConnectingReserveStatus) ? true : displayState instanceof DeviceStatusInfo.TrustedPlaceReserveStatus) {
                                text = textView.getResources().getString(R.string.swipe_status_reserve);
                            } else {
                                if (displayState instanceof DeviceStatusInfo.ErrorNoSheetStatus) {
                                    text = textView.getResources().getString(R.string.swipe_status_error_no_sheet);
                                } else {
                                    if (displayState instanceof DeviceStatusInfo.TrustedPlaceBaseStatus) {
                                        text = textView.getResources().getString(R.string.swipe_status_trusted_place, model.getModel(), model.getNickname());
                                    } else {
                                        if (displayState instanceof DeviceStatusInfo.StationaryBaseStatus) {
                                            text = textView.getResources().getString(R.string.swipe_status_stationary);
                                        } else {
                                            if (displayState instanceof DeviceStatusInfo.ConnectingBaseStatus) {
                                                text = textView.getResources().getString(R.string.swipe_status_connecting, model.getModel());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        textView.setText(text);
        return textView;
    }

    @Override
    public DashboardSwipeView.PullMenuItem getFirstItem() {
        // Returns null, meaning no first item, when the display state has no default pull-menu
        // item.
        TrackingMode trackingMode = model.buildDisplayState().getDefaultPullMenuItem();
        String tag = null;
        if (trackingMode == null) {
            return null;
        }
        // Without a resource provider the item keeps its tag but gets a null label. The label
        // falls back to the track string only if the default item is null on this second lookup of
        // the display state.
        ResourceProvider resources = model.getResources();
        String label;
        if (resources != null) {
            TrackingMode labelMode = model.buildDisplayState().getDefaultPullMenuItem();
            label = ResourceProvider.DefaultImpls.getString$default(resources, labelMode != null ? labelMode.getLabelResId() : R.string.tracking_mode_track, null, 2, null);
        } else {
            label = null;
        }
        TrackingMode trackingMode2 = model.buildDisplayState().getDefaultPullMenuItem();
        if (trackingMode2 != null) {
            // The tag is the tracking mode's enum constant name, which identifies the chosen mode
            // independently of the localized label.
            tag = trackingMode2.name();
        }
        return new DashboardSwipeView.PullMenuItem(label, tag);
    }

    @Override
    public DashboardSwipeView.PullMenuItem getSecondItem() {
        // Mirrors getFirstItem but reads the state's non-default pull-menu item; a null mode again
        // means no second item is offered.
        TrackingMode trackingMode = model.buildDisplayState().getPullMenuItem();
        String tag = null;
        if (trackingMode == null) {
            return null;
        }
        ResourceProvider resources = model.getResources();
        String label;
        if (resources != null) {
            TrackingMode labelMode = model.buildDisplayState().getPullMenuItem();
            label = ResourceProvider.DefaultImpls.getString$default(resources, labelMode != null ? labelMode.getLabelResId() : R.string.tracking_mode_track, null, 2, null);
        } else {
            label = null;
        }
        TrackingMode trackingMode2 = model.buildDisplayState().getPullMenuItem();
        if (trackingMode2 != null) {
            tag = trackingMode2.name();
        }
        return new DashboardSwipeView.PullMenuItem(label, tag);
    }

    @Override
    public boolean isSecondItemSelected() {
        // Either in-progress action, locating or updating, marks the second item as the active
        // one.
        return TrackingDeviceViewModelAliasesKt.isLocating(model) || TrackingDeviceViewModelAliasesKt.isUpdating(model);
    }

    @Override
    public boolean isSwipeEnabled() {
        // Invitation devices and offline devices both have swiping disabled; every other device
        // may swipe.
        return (model.getDeviceSource() == DeviceType.INVITATION || !TrackingDeviceViewModelAliasesKt.isOnline(model)) ? false : true;
    }

}
