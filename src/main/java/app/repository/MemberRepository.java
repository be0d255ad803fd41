package app.repository;

import entities.MemberEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method here suspends, and its result is delivered through the Continuation.
 */
public interface MemberRepository {

    Object fetchByCode(String code, Continuation<? super MemberEntity> continuation);

    Object updateStatus(String status, long memberId, Continuation<? super Unit> continuation);

    Object checkValid(MemberEntity member, Continuation<? super Boolean> continuation);
}
