/*
 * Immutable value describing one upgrade plan as read from JSON. It holds an active flag, id,
 * name, optional checkout and tier strings, a list of feature types, plan feature and background
 * color string lists, and an asset string. The @Json annotations map each constructor parameter to
 * its snake_case JSON name, and @JsonClass asks Moshi to use a generated adapter. equals, hashCode
 * and toString cover all nine fields, and copy builds a fresh instance from a full set of values.
 */
package com.mirodor.app.handlers.feature_flag;

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;
import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class UpgradePlan {
  private final boolean active;

  private final String id;

  private final String name;

  private final List<TrackingDeviceEntity.FeatureType> features;

  private final String asset;

  private final String checkoutSuccess;

  private final String tierId;

  private final List<String> planFeaturesList;

  private final List<String> backgroundColor;

  /**
   * Lists are stored as passed, not copied, so a caller that changes a list after construction
   * changes this plan too. The unchecked cast only narrows the wildcard type for storage; no
   * elements are checked.
   */
  @SuppressWarnings("unchecked")
  public UpgradePlan(@Json(name = "active") boolean active, @Json(name = "checkout_success") String checkoutSuccess, 
      @Json(name = "id") String id, @Json(name = "name") String name, @Json(name = "tier_id") String tierId, 
      @Json(name = "features") List<? extends TrackingDeviceEntity.FeatureType> features, 
      @Json(name = "plan_features_list") List<String> planFeaturesList, 
      @Json(name = "background_color") List<String> backgroundColor, 
      @Json(name = "asset") String asset) {
    this.active = active;
    this.checkoutSuccess = checkoutSuccess;
    this.id = id;
    this.name = name;
    this.tierId = tierId;
    this.features = (List<TrackingDeviceEntity.FeatureType>) features;
    this.planFeaturesList = planFeaturesList;
    this.backgroundColor = backgroundColor;
    this.asset = asset;
  }

  public final boolean getActive() {
    return this.active;
  }

  public final String getAsset() {
    return this.asset;
  }

  public final List<String> getBackgroundColor() {
    return this.backgroundColor;
  }

  /**
   * Every argument is required and no field is taken from this instance, so copy does the same as
   * calling the constructor.
   */
  public final UpgradePlan copy(@Json(name = "active") boolean active, 
      @Json(name = "checkout_success") String checkoutSuccess, 
      @Json(name = "id") String id, @Json(name = "name") String name, 
      @Json(name = "tier_id") String tierId, 
      @Json(name = "features") List<? extends TrackingDeviceEntity.FeatureType> features, 
      @Json(name = "plan_features_list") List<String> planFeaturesList, 
      @Json(name = "background_color") List<String> backgroundColor, 
      @Json(name = "asset") String asset) {
    return new UpgradePlan(active, checkoutSuccess, id, name, tierId, features, planFeaturesList, backgroundColor, asset);
  }

  public final String getCheckoutSuccess() {
    return this.checkoutSuccess;
  }

  public final List<TrackingDeviceEntity.FeatureType> getFeatures() {
    return this.features;
  }

  @Override
  public boolean equals(Object object) {
    // Compares field by field, in the same order that hashCode combines them; lists compare by
    // their own equals, so element order matters.
    if (this == object) return true;
    if (!(object instanceof UpgradePlan)) return false;
    UpgradePlan upgradePlan = (UpgradePlan) object;
    if (this.active != upgradePlan.active) return false;
    if (!Objects.equals(this.checkoutSuccess, upgradePlan.checkoutSuccess)) return false;
    if (!Objects.equals(this.id, upgradePlan.id)) return false;
    if (!Objects.equals(this.name, upgradePlan.name)) return false;
    if (!Objects.equals(this.tierId, upgradePlan.tierId)) return false;
    if (!Objects.equals(this.features, upgradePlan.features)) return false;
    if (!Objects.equals(this.planFeaturesList, upgradePlan.planFeaturesList)) return false;
    if (!Objects.equals(this.backgroundColor, upgradePlan.backgroundColor)) return false;
    return Objects.equals(this.asset, upgradePlan.asset);
  }

  public final String getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final List<String> getPlanFeaturesList() {
    return this.planFeaturesList;
  }

  @Override
  public int hashCode() {
    // Starts at 1 when active and at 0 otherwise, then folds in each field with the multiplier 31;
    // null nullable fields add 0.
    int result = this.active ? 1 : 0;

    result = result * 31 + (this.checkoutSuccess == null ? 0 : this.checkoutSuccess.hashCode());
    // id and name are hashed without a null check, so hashCode needs both to be non-null; the JSON
    // adapter rejects null for both.
    result = result * 31 + this.id.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + (this.tierId == null ? 0 : this.tierId.hashCode());
    result = result * 31 + (this.features == null ? 0 : this.features.hashCode());
    result = result * 31 + (this.planFeaturesList == null ? 0 : this.planFeaturesList.hashCode());
    result = result * 31 + (this.backgroundColor == null ? 0 :
        this.backgroundColor.hashCode());
    return result * 31 + (this.asset == null ? 0 : this.asset.hashCode());
  }

  public final String getTierId() {
    return this.tierId;
  }

  @Override
  public String toString() {
    // Prints every field, with nulls shown as "null" and lists in their own string form.
    return "UpgradePlan(active=" + this.active + ", checkoutSuccess=" + this.checkoutSuccess + ", id=" + this.id + ", name=" + this.name + ", tierId=" + this.tierId + ", features=" + this.features + ", planFeaturesList=" + this.planFeaturesList + ", backgroundColor=" + this.backgroundColor + ", asset=" + this.asset + ')';
  }
}
