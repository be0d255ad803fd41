/*
 * Reads the url and campaign_id navigation arguments from a Bundle into a private map and returns
 * them through typed getters, with equals, hashCode and toString based on those values. Instances
 * come only from fromBundle, because the constructor is private, and fromBundle always stores both
 * keys.
 */
package com.mirodor.app.ui.galrivik;

import android.os.Bundle;

import java.util.HashMap;

public class GalriVikManageFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap argumentValues = new HashMap();

  private GalriVikManageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GalriVikManageFragmentArgs fromBundle(Bundle bundle) {
    GalriVikManageFragmentArgs __result = new GalriVikManageFragmentArgs();
    bundle.setClassLoader(GalriVikManageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.argumentValues.put("url", url);
    } else {
      __result.argumentValues.put("url", "");
    }
    if (bundle.containsKey("campaign_id")) {
      long campaignId;
      campaignId = bundle.getLong("campaign_id");
      __result.argumentValues.put("campaign_id", campaignId);
    } else {
      __result.argumentValues.put("campaign_id", 0L);
    }
    return __result;
  }

  public long getCampaignId() {
    // This unboxes the stored Long, which fromBundle has always put in, either from the bundle or
    // as the 0L default.
    return (long) argumentValues.get("campaign_id");
  }

  public String getUrl() {
    return (String) argumentValues.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GalriVikManageFragmentArgs that = (GalriVikManageFragmentArgs) object;
    // Both sides always hold both keys, so these containsKey checks agree and the result depends
    // only on the two values.
    if (argumentValues.containsKey("url") != that.argumentValues.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (argumentValues.containsKey("campaign_id") != that.argumentValues.containsKey("campaign_id")) {
      return false;
    }
    if (getCampaignId() != that.getCampaignId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XORing its high half onto its low half. For example, an
    // id of 1L<<32 gives 0x100000001, which casts to 1.
    result = 31 * result + (int)(getCampaignId() ^ (getCampaignId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GalriVikManageFragmentArgs{"
        + "url=" + getUrl()
        + ", campaignId=" + getCampaignId()
        + "}";
  }
}
