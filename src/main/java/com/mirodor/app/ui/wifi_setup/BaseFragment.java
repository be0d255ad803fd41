package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

/**
 * Base of WifiManagerFragment. It injects nothing: its view models come from the Wi-Fi set-up
 * graph's back-stack entry (hiltNavGraphViewModels), which has its own Hilt factory.
 */
public abstract class BaseFragment extends Fragment {
}
