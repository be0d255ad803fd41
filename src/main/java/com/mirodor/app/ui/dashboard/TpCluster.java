/*
 * Groups TpDevice entries under one fixed id together with a center and radius that setters can
 * replace. The deque passed in is kept and returned as is, so devices added or removed through
 * getDevicesInTp show up in the cluster and in toString.
 */
package com.mirodor.app.ui.dashboard;

import com.google.android.gms.maps.model.LatLng;

import kotlin.random.Random;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;

public final class TpCluster {
   private final long tpId;
   private final ArrayDeque<TpDevice> devicesInTp;
   private double tpRadius;
   private LatLng tpCenter;

   public TpCluster(long tpId, double tpRadius, LatLng tpCenter, ArrayDeque<TpDevice> devicesInTp) {
      // A null center or deque throws before any field is set.
      Intrinsics.checkNotNullParameter(tpCenter, "tpCenter");
      Intrinsics.checkNotNullParameter(devicesInTp, "devicesInTp");
      this.tpId = tpId;
      this.tpRadius = tpRadius;
      this.tpCenter = tpCenter;
      this.devicesInTp = devicesInTp;
   }

   public final ArrayDeque<TpDevice> getDevicesInTp() {
      return this.devicesInTp;
   }

   public final LatLng getTpCenter() {
      return this.tpCenter;
   }

   public final long getTpId() {
      return this.tpId;
   }

   public final double getTpRadius() {
      return this.tpRadius;
   }

   public final void setTpCenter(LatLng center) {
      // Keeps for the setter the non-null rule the constructor applies to the center.
      Intrinsics.checkNotNullParameter(center, "<set-?>");
      this.tpCenter = center;
   }

   // Clusters never compare equal, not even to themselves
   @Override
   public boolean equals(Object other) {
      return false;
   }

   /**
    * No range check: any double, including a negative value or NaN, is stored.
    */
   public final void setTpRadius(double radius) {
      this.tpRadius = radius;
   }

   // Random hash code on every call
   @Override
   public int hashCode() {
      return Random.Default.nextInt();
   }

   @Override
   public String toString() {
      return "TPCluster(tpId=" + this.tpId + ", tpRadius=" + this.tpRadius + ", tpCenter=" + this.tpCenter + ", devicesInTp=" + this.devicesInTp + ')';
   }
}
