/*
 * Holds fixed dashboard settings for each device model as enum constants. Each constant records
 * whether the model is primary, which DashboardFeature fills the timeline, follow-me, range and
 * ring slots, and whether each slot is visible. It also records three scale values and an integer
 * level. Values are set once in the private constructor and exposed through getters; the type has
 * no other logic.
 */
package com.mirodor.app.ui.common;

import com.mirodor.app.ui.dashboard.DashboardFeature;

public enum DeviceModel {
   /**
    * Arguments follow the constructor order: primary, the four features, the four visibility
    * flags, scale, minScale, maxScale, level. For DARWIN this gives primary true, VIRTUAL_LEASH in
    * the follow-me slot, LIGHT in the range slot, follow-me hidden, scale 2.0 and level 0.
    */
   DARWIN(true, DashboardFeature.TIMELINE, DashboardFeature.VIRTUAL_LEASH, DashboardFeature.LIGHT, DashboardFeature.RING_ME, true, false, true, true, 2.0F, 1.0F, 1.0F, 0),
   /**
    * HAWKING and OTHER pass identical arguments, so every getter returns the same value for both.
    */
   HAWKING(false, DashboardFeature.TIMELINE, DashboardFeature.FOLLOW_ME, DashboardFeature.SET_RANGE, DashboardFeature.RING_ME, true, true, true, true, 1.0F, 1.0F, 1.0F, 2),
   OTHER(false, DashboardFeature.TIMELINE, DashboardFeature.FOLLOW_ME, DashboardFeature.SET_RANGE, DashboardFeature.RING_ME, true, true, true, true, 1.0F, 1.0F, 1.0F, 2);

   private final boolean followMeVisible;
   private final DashboardFeature followMe;
   private final float maxScale;
   private final float minScale;
   private final boolean primary;
   private final boolean rangeVisible;
   private final DashboardFeature rangeSetting;
   private final float scale;
   private final boolean ringVisible;
   private final DashboardFeature ringMe;
   private final boolean timelineVisible;
   private final DashboardFeature timeline;
   private final int level;

   /**
    * The parameter order differs from the field declaration order, so new constants must match
    * this list, not the fields above.
    */
   private DeviceModel(boolean primary, DashboardFeature timeline, DashboardFeature followMe, DashboardFeature rangeSetting, DashboardFeature ringMe, boolean timelineVisible, boolean followMeVisible, boolean rangeVisible, boolean ringVisible, float scale, float minScale, float maxScale, int level) {
      this.primary = primary;
      this.timeline = timeline;
      this.followMe = followMe;
      this.rangeSetting = rangeSetting;
      this.ringMe = ringMe;
      this.timelineVisible = timelineVisible;
      this.followMeVisible = followMeVisible;
      this.rangeVisible = rangeVisible;
      this.ringVisible = ringVisible;
      this.scale = scale;
      this.minScale = minScale;
      this.maxScale = maxScale;
      this.level = level;
   }

   public final boolean getFollowMeVisible() {
      return this.followMeVisible;
   }

   public final DashboardFeature getFollowMe() {
      return this.followMe;
   }

   public final int getLevel() {
      return this.level;
   }

   public final boolean getPrimary() {
      return this.primary;
   }

   public final boolean getRangeVisible() {
      return this.rangeVisible;
   }

   public final DashboardFeature getRangeSetting() {
      return this.rangeSetting;
   }

   public final float getScale() {
      return this.scale;
   }

   public final boolean getRingVisible() {
      return this.ringVisible;
   }

   public final DashboardFeature getRingMe() {
      return this.ringMe;
   }

   public final boolean getTimelineVisible() {
      return this.timelineVisible;
   }

   public final DashboardFeature getTimeline() {
      return this.timeline;
   }
}
