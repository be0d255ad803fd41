/*
 * Final onboarding screen, shown when setup ends. When its view is created it requests a location
 * update, then resets the saved onboarding state for the device id passed as an argument. It then
 * lays out one of two variants, chosen by the isPet argument. One shows a tip list built from
 * paired string arrays plus a start button; the other shows a kids layout with a how-to-wear link
 * and its own start button. Each start button and the system back press call completeSetup, which
 * forwards to the shared onboarding view model. TipsAdapter and TipItem render the tip list.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import databinding.FragmentSetupCompleteBinding;
import featureflags.FeatureFlagHandler;
import app.location.LocationManager2;
import remoteconfig.RemoteConfigKey;
import app.settings.AppPreferences.Companion.OobeState;
import views.ViewExtensions;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetupCompleteFragment extends SetupCompleteFragmentHiltBase {
    /**
     * Resolved on first getViewModel call, not in the constructor, because it depends on the
     * navigation back stack.
     */
    private final kotlin.Lazy viewModelLazy;

    /**
     * Arguments are parsed on first access; a fragment with no arguments Bundle makes that access
     * throw IllegalStateException.
     */
    private final androidx.navigation.NavArgsLazy<SetupCompleteFragmentArgs> navArgs$delegate = new androidx.navigation.NavArgsLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SetupCompleteFragmentArgs.class), () -> {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + String.valueOf(this) + " has null arguments");
    });
    /**
     * Read through the getters; onViewCreated calls getLocationManager directly, so this field
     * must be set before the view is created.
     */
    public FeatureFlagHandler featureFlagHandler;
    public LocationManager2 locationManager;
    public static final int STABILITY = 8;

    /**
     * Binds FragmentSetupCompleteBinding to the fragment's view; read through getBinding.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegates.viewBinding(this, FragmentSetupCompleteBinding::bind);
    /**
     * Property metadata for "binding", passed as the second argument to bindingDelegate.getValue
     * in getBinding.
     */
    static final kotlin.reflect.KProperty<?>[] propertyDelegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SetupCompleteFragment.class, "binding",
            "getBinding()Lcom/mirodor/app/databinding/FragmentSetupCompleteBinding;", 0))};

    public SetupCompleteFragment() {
        super(R.layout.fragment_setup_complete);
        // The view model is scoped to the OOBE navigation graph's back stack entry
        kotlin.Lazy backStackEntry = kotlin.LazyKt.lazy(() -> androidx.navigation.fragment.FragmentKt.findNavController(this).getBackStackEntry(R.id.oobe_navigation_graph));
        // Store, creation extras and Hilt factory all come from the same back stack entry. Callers
        // using that entry's store for MirodorOobeViewModel get one shared instance. The entry is
        // looked up lazily, because findNavController needs the fragment to be attached.
        viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MirodorOobeViewModel.class),
                () -> ((androidx.navigation.NavBackStackEntry) backStackEntry.getValue()).getViewModelStore(),
                () -> ((androidx.navigation.NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(),
                () -> androidx.hilt.navigation.HiltViewModelFactory.create(requireActivity(), (androidx.navigation.NavBackStackEntry) backStackEntry.getValue()));
    }

    private void openHowToWearGuide() {
        // The link comes from the remote config key; if starting the VIEW activity throws for any
        // reason, such as no app handling the URL, a toast is shown instead.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(this.getFeatureFlagHandler().getStringValue(RemoteConfigKey.HowToWearMirodorLink)));
        try {
            this.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.requireContext(), "No app to open link", Toast.LENGTH_LONG).show();
        }
    }

    private void completeSetup() {
        this.getViewModel().onSetupComplete();
    }

    private SetupCompleteFragmentArgs getNavArgs() {
        return navArgs$delegate.getValue();
    }

    private FragmentSetupCompleteBinding getBinding() {
        return (FragmentSetupCompleteBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private MirodorOobeViewModel getViewModel() {
        return (MirodorOobeViewModel) viewModelLazy.getValue();
    }

    public final FeatureFlagHandler getFeatureFlagHandler() {
        return this.featureFlagHandler;
    }

    public final LocationManager2 getLocationManager() {
        return this.locationManager;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getLocationManager().requestLocationUpdate(true, false);
        // The device id is optional; when present, the saved state for that device is overwritten
        // with OobeState.None.
        String deviceId = this.getNavArgs().getDeviceId();
        if (deviceId != null) {
            this.getViewModel().saveOobeState(deviceId, OobeState.None);
        }

        if (this.getNavArgs().isPet()) {
            this.getBinding().startNowButton.setOnClickListener(clicked -> completeSetup());

            ArrayList<TipItem> tips = new ArrayList<>();
            String[] tipsListTitle = this.getResources().getStringArray(R.array.setup_complete_tips_title);
            String[] tipsListDescription = this.getResources().getStringArray(R.array.setup_complete_description);
            // The titles array sets the count, and each index reads the same position in the
            // descriptions array; for example title[0] pairs with description[0].
            int count = tipsListTitle.length;

            for (int index = 0; index < count; ++index) {
                String title = tipsListTitle[index];
                String description = tipsListDescription[index];
                tips.add(new SetupCompleteFragment.TipItem(title, description));
            }

            TipsAdapter mAdapter = new TipsAdapter(tips);
            MaterialButton button = this.getBinding().startNowButton;
            ViewExtensions.visible(button);
            button = this.getBinding().startNowKidsButton;
            ViewExtensions.gone(button);
            this.getBinding().tipsRecyclerView.setAdapter(mAdapter);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            this.getBinding().tipsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
        } else {
            // Kids variant: the pet button and tip list are hidden, and the title, description and
            // header image are replaced with the kids resources.
            MaterialButton button = this.getBinding().startNowButton;
            ViewExtensions.gone(button);
            RecyclerView tipsRecyclerView = this.getBinding().tipsRecyclerView;
            ViewExtensions.gone(tipsRecyclerView);
            button = this.getBinding().howToWearGuideButton;
            ViewExtensions.visible(button);
            button = this.getBinding().startNowKidsButton;
            ViewExtensions.visible(button);
            this.getBinding().startNowKidsButton.setOnClickListener(clicked -> completeSetup());
            this.getBinding().howToWearGuideButton.setOnClickListener(clicked -> openHowToWearGuide());
            this.getBinding().titleTextView.setText(this.getString(R.string.setup_complete_kids_title));
            this.getBinding().descriptionTextView.setText(this.getString(R.string.setup_complete_kids_description));
            this.getBinding().headerImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_tips_start_now));
        }

        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Created enabled, so back always completes setup instead of popping the screen.
        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SetupCompleteFragment.this.completeSetup();
            }
        };
        dispatcher.addCallback(viewLifecycleOwner, callback);
    }

    public static final class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {
        /**
         * Holds the caller's list by reference; the size and items are read from it on every bind.
         */
        private ArrayList<TipItem> tips;

        @Override
        public int getItemCount() {
            return this.tips.size();
        }

        @Override
        public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setup_complete, parent, false);
            return new TipViewHolder(v);
        }

        @Override
        public void onBindViewHolder(TipViewHolder holder, int position) {
            TipItem tip = this.tips.get(position);
            TextView textView = holder.getTitleView();
            if (textView != null) {
                textView.setText(tip.getTitle());
            }

            // Only the tip at position 1 gets bulleted lines; every other position shows its
            // description as plain text.
            switch (position) {
            case 1:
                // Put a bullet in front of every line of the description
                SpannableStringBuilder builder = new SpannableStringBuilder(tip.getDescription());
                Iterator<String> iterator = kotlin.text.StringsKt.lines(tip.getDescription()).iterator();

                while (iterator.hasNext()) {
                    String listItem = iterator.next();
                    // For each line, a bullet span covers that line's first character, found by
                    // searching the whole description from 0. For "Charge\nWear", the spans cover
                    // 0..1 and 7..8.
                    builder.setSpan(new BulletSpan(30, -16777216), kotlin.text.StringsKt.indexOf(tip.getDescription(), listItem, 0, false), kotlin.text.StringsKt.indexOf(tip.getDescription(), listItem, 0, false) + 1, 33);
                }

                textView = holder.getDescriptionView();
                if (textView != null) {
                    textView.setText(builder);
                }
                break;
            default:
                textView = holder.getDescriptionView();
                if (textView != null) {
                    textView.setText(tip.getDescription());
                }
            }

        }

        public TipsAdapter(ArrayList<TipItem> mDataset) {
            super();
            this.tips = mDataset;
        }

        public static final class TipViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView descriptionView;

            public final TextView getTitleView() {
                return this.titleView;
            }

            public final TextView getDescriptionView() {
                return this.descriptionView;
            }

            public TipViewHolder(View mRootView) {
                super(mRootView);
                // Views are looked up by id once per holder; the binding code null-checks both
                // before setting text.
                this.titleView = (TextView) mRootView.findViewById(R.id.title);
                this.descriptionView = (TextView) mRootView.findViewById(R.id.description);
            }
        }
    }

    /**
     * Immutable title and description pair, the data behind one row of the tip list.
     */
    public static final class TipItem {
        private final String description;
        private final String title;

        public final String getDescription() {
            return this.description;
        }

        public final String getTitle() {
            return this.title;
        }

        public TipItem(String title, String description) {
            this.description = description;
            this.title = title;
        }
    }
}
