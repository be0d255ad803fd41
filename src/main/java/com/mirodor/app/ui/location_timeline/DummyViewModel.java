/*
 * Empty ViewModel with no state or behavior of its own, usable wherever a ViewModel type is
 * required.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.lifecycle.ViewModel;

public final class DummyViewModel extends ViewModel {
}
