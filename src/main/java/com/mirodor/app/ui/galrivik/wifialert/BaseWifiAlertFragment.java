package com.mirodor.app.ui.galrivik.wifialert;

/** Hilt base of WifiAlertFragment: the profile screens' Hilt base (WifiAlertFragment injects nothing). */
public abstract class BaseWifiAlertFragment extends com.mirodor.app.ui.settings.BaseFragment {
}
