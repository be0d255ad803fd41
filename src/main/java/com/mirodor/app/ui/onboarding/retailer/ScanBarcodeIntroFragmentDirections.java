/*
 * Offers the two actions out of the intro screen, to the camera screen or to manual entry. Neither
 * takes arguments, so each wraps only a fixed action id in ActionOnlyNavDirections.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class ScanBarcodeIntroFragmentDirections {
  public static NavDirections actionScanBarcodeIntroToCamera() {
    return new ActionOnlyNavDirections(R.id.action_scanBarcodeIntroFragment_to_scanBarcodeCameraFragment);
  }

  public static NavDirections actionScanBarcodeIntroToEntry() {
    return new ActionOnlyNavDirections(R.id.action_scanBarcodeIntroFragment_to_scanBarcodeEntryFragment2);
  }
}
