package com.mirodor.app.ui.wifi_setup;

/** Hilt base of WifiIntroFragment: the profile screens' Hilt base (WifiIntroFragment injects nothing). */
public abstract class BaseWifiFragment extends com.mirodor.app.ui.settings.BaseFragment {
}
