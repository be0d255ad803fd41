/*
 * Enumerates eight device setting flags; ordinals follow declaration order.
 */
package app.datasource;

public enum SosSetting {
  WIFI,
  TRACKING_ACTIVE,
  SOS,
  MULTIPLE_WIFI,
  DEBUG_INDICATION_ENABLED,
  BLE_LIVE_MODE,
  RING_VIA_CLOUD,
  LED
}
