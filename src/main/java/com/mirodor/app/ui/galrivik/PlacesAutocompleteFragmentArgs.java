/*
 * Reads four required int arguments, cx, cy, width and height, from a Bundle into a private map
 * and returns them through typed getters. Its equals, hashCode and toString are based on those
 * four values. None of the arguments has a default, so building through fromBundle fails fast
 * instead of producing zeros. The private constructor makes fromBundle the only way to get an
 * instance.
 */
package com.mirodor.app.ui.galrivik;

import android.os.Bundle;

import java.util.HashMap;

public class PlacesAutocompleteFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap argumentValues = new HashMap();

  private PlacesAutocompleteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PlacesAutocompleteFragmentArgs fromBundle(Bundle bundle) {
    PlacesAutocompleteFragmentArgs __result = new PlacesAutocompleteFragmentArgs();
    bundle.setClassLoader(PlacesAutocompleteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cx")) {
      int cx;
      cx = bundle.getInt("cx");
      __result.argumentValues.put("cx", cx);
    } else {
      throw new IllegalArgumentException("Required argument \"cx\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cy")) {
      int cy;
      cy = bundle.getInt("cy");
      __result.argumentValues.put("cy", cy);
    } else {
      throw new IllegalArgumentException("Required argument \"cy\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("width")) {
      int width;
      width = bundle.getInt("width");
      __result.argumentValues.put("width", width);
    } else {
      throw new IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("height")) {
      int height;
      height = bundle.getInt("height");
      __result.argumentValues.put("height", height);
    } else {
      throw new IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getCx() {
    // Every instance comes from fromBundle, which either stores all four keys or throws, so this
    // cast and the ones below always have a value.
    return (int) argumentValues.get("cx");
  }

  public int getCy() {
    return (int) argumentValues.get("cy");
  }

  public int getHeight() {
    return (int) argumentValues.get("height");
  }

  public int getWidth() {
    return (int) argumentValues.get("width");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlacesAutocompleteFragmentArgs that = (PlacesAutocompleteFragmentArgs) object;
    // Both objects always hold all four keys, so each containsKey pair agrees and equality reduces
    // to comparing the four ints.
    if (argumentValues.containsKey("cx") != that.argumentValues.containsKey("cx")) {
      return false;
    }
    if (getCx() != that.getCx()) {
      return false;
    }
    if (argumentValues.containsKey("cy") != that.argumentValues.containsKey("cy")) {
      return false;
    }
    if (getCy() != that.getCy()) {
      return false;
    }
    if (argumentValues.containsKey("width") != that.argumentValues.containsKey("width")) {
      return false;
    }
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (argumentValues.containsKey("height") != that.argumentValues.containsKey("height")) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Applies the 31-multiplier fold in the order cx, cy, width, height. For example, cx=1, cy=2,
    // width=3 and height=4 give 32, then 994, then 30817, then 955331, and large values wrap
    // around on int overflow.
    result = 31 * result + getCx();
    result = 31 * result + getCy();
    result = 31 * result + getWidth();
    result = 31 * result + getHeight();
    return result;
  }

  @Override
  public String toString() {
    return "PlacesAutocompleteFragmentArgs{"
        + "cx=" + getCx()
        + ", cy=" + getCy()
        + ", width=" + getWidth()
        + ", height=" + getHeight()
        + "}";
  }
}
