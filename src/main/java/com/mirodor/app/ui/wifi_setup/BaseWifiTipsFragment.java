package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.mirodor.app.R;

/**
 * A Wi-Fi set-up tip: an icon and an image (a resource of 0 hides it), a title, an optional
 * subtitle, a message and one button. Its Hilt part is the profile screens' Hilt base, which
 * injects NoHomeWifiFragment's bitWifiManager.
 */
public abstract class BaseWifiTipsFragment extends com.mirodor.app.ui.settings.BaseFragment {
    public abstract int getIconRes();

    public abstract int getTitleRes();

    public abstract int getMessageRes();

    public abstract int getImageRes();

    public abstract int getButtonTextRes();

    /** Shown above the message; null hides it. */
    public abstract String getSubtitle();

    /** The button: the step is done. */
    public abstract void navigateToNextStep();

    /** Back pressed: the step is skipped, then the screen goes back. */
    public abstract void onSetupSkipped();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wifi_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showImage(view.findViewById(R.id.tips_icon), getIconRes());
        showImage(view.findViewById(R.id.tips_image), getImageRes());
        ((TextView) view.findViewById(R.id.tips_title)).setText(getTitleRes());
        TextView subtitle = view.findViewById(R.id.tips_subtitle);
        subtitle.setText(getSubtitle());
        subtitle.setVisibility(getSubtitle() != null ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tips_message)).setText(getMessageRes());
        Button button = view.findViewById(R.id.tips_button);
        button.setText(getButtonTextRes());
        button.setOnClickListener(clicked -> navigateToNextStep());
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSetupSkipped();
                NavHostFragment.findNavController(BaseWifiTipsFragment.this).navigateUp();
            }
        });
    }

    private static void showImage(ImageView image, int imageRes) {
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
