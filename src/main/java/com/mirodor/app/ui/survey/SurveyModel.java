/*
 * Holds one survey record with a campaign id, survey link, timestamp and reminder flag, all
 * nullable, for conversion by SurveyModelJsonAdapter under the keys named in the Json annotations.
 * Only reminderSent can change after construction, while equals, hashCode and toString cover all
 * four fields.
 */
package com.mirodor.app.ui.survey;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SurveyModel {
    /**
     * Each JSON key matches its field name, so the stored JSON and the Java names read the same.
     */
    @Json(name = "campaignId")
    private final String campaignId;
    @Json(name = "surveyLink")
    private final String surveyLink;
    @Json(name = "timestamp")
    private final Long timestamp;
    /**
     * The one mutable field; because equals and hashCode include it, changing it alters how an
     * instance matches inside hash-based collections.
     */
    @Json(name = "reminderSent")
    private Boolean reminderSent;

    public SurveyModel(String campaignId, String surveyLink, Long timestamp, Boolean reminderSent) {
        this.campaignId = campaignId;
        this.surveyLink = surveyLink;
        this.timestamp = timestamp;
        this.reminderSent = reminderSent;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final Boolean getReminderSent() {
        return this.reminderSent;
    }

    public final String getSurveyLink() {
        return this.surveyLink;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final void setReminderSent(Boolean reminderSent) {
        this.reminderSent = reminderSent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyModel)) {
            return false;
        }
        SurveyModel surveyModel = (SurveyModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two all-null models compare equal.
        if (!Intrinsics.areEqual(this.campaignId, surveyModel.campaignId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyLink, surveyModel.surveyLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, surveyModel.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reminderSent, surveyModel.reminderSent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String campaignId = this.campaignId;
        // A 31-multiplier fold in field order, with 0 for null: an all-null model hashes to 0, and
        // one with only reminderSent = true hashes to 0 + 1231 = 1231.
        int hashCode = (campaignId == null ? 0 : campaignId.hashCode()) * 31;
        String surveyLink = this.surveyLink;
        hashCode = (hashCode + (surveyLink == null ? 0 : surveyLink.hashCode())) * 31;
        Long timestamp = this.timestamp;
        hashCode = (hashCode + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        Boolean reminderSent = this.reminderSent;
        return hashCode + (reminderSent != null ? reminderSent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SurveyModel(campaignId=" + this.campaignId + ", surveyLink=" + this.surveyLink + ", timestamp=" + this.timestamp + ", reminderSent=" + this.reminderSent + ')';
    }
}
