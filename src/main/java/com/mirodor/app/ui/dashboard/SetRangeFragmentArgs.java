/*
 * Reads the five arguments of the range-setting screen from a Bundle and exposes them through
 * typed getters. fromBundle is the only way to build an instance: it checks the keys in the order
 * deviceId, cx, cy, width, height and throws IllegalArgumentException at the first one missing, so
 * a returned object always holds all five. equals and hashCode compare these values and, unlike
 * the directions classes, do not mix in an action id.
 */
package com.mirodor.app.ui.dashboard;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SetRangeFragmentArgs implements NavArgs {
   /**
    * Raw map from argument name to value, filled only by fromBundle.
    */
   private final HashMap arguments = new HashMap();

   private SetRangeFragmentArgs() {
   }

   public static SetRangeFragmentArgs fromBundle(Bundle bundle) {
      SetRangeFragmentArgs __result = new SetRangeFragmentArgs();
      // The class loader is set before any value is read; a null bundle fails here with a
      // NullPointerException.
      bundle.setClassLoader(SetRangeFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("deviceId")) {
         throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
      } else {
         // Only presence is required: a deviceId stored as null passes the check and is kept as
         // null.
         String deviceId = bundle.getString("deviceId");
         __result.arguments.put("deviceId", deviceId);
         if (!bundle.containsKey("cx")) {
            throw new IllegalArgumentException("Required argument \"cx\" is missing and does not have an android:defaultValue");
         } else {
            // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed cx
            // passes the check and reads as 0.
            int cx = bundle.getInt("cx");
            __result.arguments.put("cx", Integer.valueOf(cx));
            if (!bundle.containsKey("cy")) {
               throw new IllegalArgumentException("Required argument \"cy\" is missing and does not have an android:defaultValue");
            } else {
               int cy = bundle.getInt("cy");
               __result.arguments.put("cy", Integer.valueOf(cy));
               if (!bundle.containsKey("width")) {
                  throw new IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue");
               } else {
                  int width = bundle.getInt("width");
                  __result.arguments.put("width", Integer.valueOf(width));
                  if (!bundle.containsKey("height")) {
                     throw new IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue");
                  } else {
                     int height = bundle.getInt("height");
                     __result.arguments.put("height", Integer.valueOf(height));
                     return __result;
                  }
               }
            }
         }
      }
   }

   public int getCx() {
      // Unboxing cannot fail here because fromBundle stores every int key before returning.
      return (Integer)this.arguments.get("cx");
   }

   public int getCy() {
      return (Integer)this.arguments.get("cy");
   }

   public String getDeviceId() {
      return (String)this.arguments.get("deviceId");
   }

   public int getHeight() {
      return (Integer)this.arguments.get("height");
   }

   public int getWidth() {
      return (Integer)this.arguments.get("width");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         SetRangeFragmentArgs that = (SetRangeFragmentArgs)object;
         // deviceId is compared null-safely; then each int is compared after its presence check,
         // and height's value decides the last step.
         if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
            return false;
         } else {
            if (this.getDeviceId() != null) {
               if (!this.getDeviceId().equals(that.getDeviceId())) {
                  return false;
               }
            } else if (that.getDeviceId() != null) {
               return false;
            }

            if (this.arguments.containsKey("cx") != that.arguments.containsKey("cx")) {
               return false;
            } else if (this.getCx() != that.getCx()) {
               return false;
            } else if (this.arguments.containsKey("cy") != that.arguments.containsKey("cy")) {
               return false;
            } else if (this.getCy() != that.getCy()) {
               return false;
            } else if (this.arguments.containsKey("width") != that.arguments.containsKey("width")) {
               return false;
            } else if (this.getWidth() != that.getWidth()) {
               return false;
            } else if (this.arguments.containsKey("height") != that.arguments.containsKey("height")) {
               return false;
            } else {
               return this.getHeight() == that.getHeight();
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // A null deviceId adds 0, leaving result at 31.
      if (this.getDeviceId() != null) {
         result = result * 31 + this.getDeviceId().hashCode();
      } else {
         result = result * 31;
      }

      // Example: null deviceId, cx 1, cy 2, width 3, height 4 give 31, then 962, 29824, 924547 and
      // finally 28660961; int arithmetic wraps on overflow.
      return (((result * 31 + this.getCx()) * 31 + this.getCy()) * 31 + this.getWidth()) * 31 + this.getHeight();
   }

   @Override
   public String toString() {
      return "SetRangeFragmentArgs{deviceId=" + this.getDeviceId() + ", cx=" + this.getCx() + ", cy=" + this.getCy() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + "}";
   }
}
