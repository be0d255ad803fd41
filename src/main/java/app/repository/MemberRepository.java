/*
 * Declares suspend calls that fetch a BitDebugDataEntity by code, set a member's status string by
 * numeric id, and check an entity's validity.
 */
package app.repository;

import app.config.model.BitDebugDataEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MemberRepository {

    Object fetchByCode(String code, Continuation<? super BitDebugDataEntity> continuation);

    Object updateStatus(String status, long memberId, Continuation<? super Unit> continuation);

    Object checkValid(BitDebugDataEntity member, Continuation<? super Boolean> continuation);
}
