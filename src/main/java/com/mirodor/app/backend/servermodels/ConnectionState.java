package com.mirodor.app.backend.servermodels;

/**
 * Only two states exist. There is no unknown or pending value.
 */
public enum ConnectionState {
   CONNECTED,
   DISCONNECTED
}
