/*
 * Holds a user account entity, as a public field read through a checked getter, and a list of
 * subscription entities whose plain getter returns null until the setter is called.
 */
package galrivik.model;

import app.config.model.SubscriptionEntity;
import app.config.model.UserAccountEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserAccountModel  {

    public UserAccountEntity userAccount;
    private List<SubscriptionEntity> devices;

    public final List<SubscriptionEntity> getDevices() {
        return devices;
    }

    public final void setDevices(List<SubscriptionEntity> devices) {
        this.devices = devices;
    }

    // Fails like a Kotlin lateinit property when read before it was assigned.
    public final UserAccountEntity getUserAccount() {
        UserAccountEntity account = userAccount;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userAccountEntity");
            // Not reached, because the call above always throws; it exists only to satisfy Java's
            // return rule.
            return null;
        } else {
            return account;
        }
    }
}
