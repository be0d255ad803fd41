/*
 * Value object for one subscription record of a user: an optional numeric record id, user and
 * subscription ids, gift and pet flags, and a list of service tiers. It has no setters. equals and
 * hashCode cover all six fields, so two records match only when every field matches.
 */
package app.config.model;

import java.util.List;
import java.util.Objects;

public final class SubscriptionEntity {
    private Long recordId;
    private String userId;
    private String subscriptionId;
    private boolean gift;
    private boolean pet;
    private List<String> serviceTiers;

    /**
     * The no-arg form leaves recordId and serviceTiers null and both ids empty. equals and
     * hashCode both accept that state.
     */
    public SubscriptionEntity() {this(null, "", "", false, false, null);}

    public SubscriptionEntity(Long recordId, String userId, String subscriptionId, boolean gift, boolean pet, List<String> serviceTiers) {
        this.recordId = recordId;
        this.userId = userId;
        this.subscriptionId = subscriptionId;
        this.gift = gift;
        this.pet = pet;
        this.serviceTiers = serviceTiers;
    }

    public Long getRecordId() {return recordId;}

    public List<String> getServiceTiers() {return serviceTiers;}

    public String getSubscriptionId() {return subscriptionId;}

    public String getUserId() {return userId;}

    public boolean getGift() {return gift;}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionEntity)) {
            return false;
        }
        SubscriptionEntity that = (SubscriptionEntity) other;
        if (!Objects.equals(recordId, that.recordId)) {
            return false;
        }
        if (!Objects.equals(userId, that.userId)) {
            return false;
        }
        if (!Objects.equals(subscriptionId, that.subscriptionId)) {
            return false;
        }
        if (gift != that.gift) {
            return false;
        }
        if (pet != that.pet) {
            return false;
        }
        return Objects.equals(serviceTiers, that.serviceTiers);
    }

    public boolean getPet() {return pet;}

    @Override
    public int hashCode() {
        // A null recordId or serviceTiers hashes as 0, while userId and subscriptionId are
        // dereferenced and must be non-null. Each flag adds 1 when true before the later
        // multiplies, so gift ends up weighted by 961 (31*31) and pet by 31, ahead of the tier
        // list's hash.
        int result = (((recordId == null ? 0 : recordId.hashCode()) * 31 + userId.hashCode()) * 31 + subscriptionId.hashCode()) * 31;
        result = (result + (gift ? 1 : 0)) * 31;
        result = (result + (pet ? 1 : 0)) * 31;
        return result + (serviceTiers != null ? serviceTiers.hashCode() : 0);
    }

    @Override
    public String toString() {return "SubscriptionEntity(id=" + recordId + ", userId=" + userId + ", subscriptionId=" + subscriptionId + ", isGift=" + gift + ", isPet=" + pet + ", serviceTiers=" + serviceTiers + ")";}

}
