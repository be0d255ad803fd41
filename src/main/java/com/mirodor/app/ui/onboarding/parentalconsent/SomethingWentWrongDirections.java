package com.mirodor.app.ui.onboarding.parentalconsent;

import app.nav.directions.AppDirections;

public class SomethingWentWrongDirections {

  public static AppDirections.SetupManagerAction actionToSomethingWentWrong(String iccid) {
    // Returns the setup manager action built from iccid alone.
    return AppDirections.setupManagerAction(iccid);
  }
}
