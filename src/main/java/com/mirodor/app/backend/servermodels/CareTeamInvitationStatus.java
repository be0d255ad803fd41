/*
 * Five invitation states, with PAUSED and REVOKED but no EXPIRED.
 */
package com.mirodor.app.backend.servermodels;

public enum CareTeamInvitationStatus {
    PENDING,
    ACCEPTED,
    REJECTED,
    PAUSED,
    REVOKED
}
