package com.mirodor.app.ui.wifi_setup;

/** Hilt base of NoWifiNetworkFragment: the profile screens' Hilt base, which injects its bitWifiManager. */
public abstract class BaseNoWifiNetworkFragment extends com.mirodor.app.ui.settings.BaseFragment {
}
