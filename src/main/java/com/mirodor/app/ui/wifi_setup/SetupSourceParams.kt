package com.mirodor.app.ui.wifi_setup

class SetupSourceParams(fromMirodorSetup: Boolean, fromWifiSetup: Boolean) :
    HashMap<String, Any>() {
    init {
        // Mirodor setup takes precedence over Wi-Fi setup, and neither gives "tp_menu".
        put("from", if (fromMirodorSetup) "mirodor_setup" else if (fromWifiSetup) "wifi_setup" else "tp_menu")
    }
}
