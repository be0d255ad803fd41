/*
 * Declares storage calls for WifiCredentialEntity records keyed by item and user ids. Lookups and
 * saves suspend, while deleteById and setFlagFor run without suspending and return nothing to
 * report an outcome.
 */
package app.repository;

import java.util.List;

import app.config.model.WifiCredentialEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReminderRepository {

    Object fetchLastSyncTime(long userId, Continuation<? super Long> continuation);

    Object findMemberByPhone(String phone, Continuation<? super WifiCredentialEntity> continuation);

    Object getAllForUser(long userId, Continuation<? super List<WifiCredentialEntity>> continuation);

    void deleteById(long itemId);

    Object setPrimaryFlag(long itemId, long userId, boolean isUserPrimary, Continuation<? super Unit> continuation);

    void setFlagFor(long itemId, long userId, boolean isUserChecked);

    Object saveItem(WifiCredentialEntity entity, Continuation<? super Unit> continuation);

}
