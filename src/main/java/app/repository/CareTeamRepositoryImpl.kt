/*
 * Keeps a local care team store in step with the server's care team. Disassociate, delete,
 * associate and create each call the remote API. On success they fire refreshCareTeam, which
 * refetches the team on the io dispatcher and passes it to syncCareTeam. getCareTeam does the same
 * fetch and sync within the caller's coroutine and hands back the result. syncCareTeam first
 * deletes stored members that the server no longer lists. Then, for each fetched member, it prunes
 * that member's devices and upserts the member and its devices. Reads come straight from the DAO,
 * and getCareTeamMembers is a Flow that follows the store.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.TrackerDao
import app.config.model.CareTeamDeviceEntity
import app.config.model.CareTeamEntity
import com.mirodor.app.backend.servermodels.AssociateCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.CareTeamDevice
import com.mirodor.app.backend.servermodels.CareTeamInvitationRequest
import com.mirodor.app.backend.servermodels.CareTeamMember
import com.mirodor.app.backend.servermodels.CareTeamResponse
import com.mirodor.app.backend.servermodels.CreateCareTeamRequest
import com.mirodor.app.backend.servermodels.DeleteCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.DisassociateCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import network.ApiResult
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import galrivik.model.PlaceDeviceState
import dispatchers.DispatcherProvider

internal class CareTeamRepositoryImpl(
    private val jioApiService: DeviceApi,
    private val careTeamDao: TrackerDao,
    private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : CareTeamRepository {

    private fun removeStaleDevices(
        fetchedDevices: List<CareTeamDevice>,
        storedDevices: List<CareTeamDeviceEntity>,
        memberId: Long
    ) = storedDevices.forEach { device ->
        val exists = fetchedDevices.any { it.deviceId == device.deviceId }
        if (exists.not()) {
            careTeamDao.deleteById(device.careTeamLink)
        }
    }

    private fun removeStaleMembers(
        fetchedMembers: List<CareTeamMember>,
        storedMembers: List<PlaceDeviceState>
    ) {
        storedMembers.forEach { member ->
            val exists = fetchedMembers.any { it.careTeamMemberId == member.primary?.careTeamMemberId }
            if (exists.not()) {
                member.primary?.let { careTeamDao.deleteById(it.careTeamMemberId) }
            }
        }
    }

    /**
     * Stale members are pruned from a getAll snapshot taken before any insert. This ensures rows
     * written during this sync are never compared against the fetched list.
     */
    private fun syncCareTeam(careTeamData: CareTeamResponse) {
        // Remove stale members
        removeStaleMembers(
            fetchedMembers = careTeamData.careTeamMembers,
            storedMembers = careTeamDao.getAll()
        )
        // Update or add members and their devices
        careTeamData.careTeamMembers.forEach { member ->
            // Remove stale devices for this member
            removeStaleDevices(
                fetchedDevices = member.devices,
                storedDevices = careTeamDao.getChildrenOf(member.careTeamMemberId),
                memberId = member.careTeamMemberId
            )
            // Insert/update member
            val careTeam = CareTeamEntity().apply {
                adminUserId = member.adminUserId
                careTeamMemberId = member.careTeamMemberId
                careTeamUserId = member.careTeamUserId
                careTeamUserName = member.careTeamUserName
                careTeamUserPhotoUrl = member.careTeamUserPhotoUrl
                role = member.role
            }
            // An insert that returns -1 is taken to mean the row already exists. The same entity
            // is then written with updateItem, so repeated syncs do not duplicate members.
            val insertResult = careTeamDao.insertItem(careTeam)
            if (insertResult == -1L) {
                careTeamDao.updateItem(careTeam)
            }
            // Insert/update devices for this member
            member.devices.forEach { device ->
                val careTeamEntity = CareTeamDeviceEntity().apply {
                    // Links the device row to its member by the member's id.
                    careTeamLink = member.careTeamMemberId
                    deviceId = device.deviceId
                    // A null deviceName is stored as an empty string.
                    deviceName = device.deviceName ?: ""
                    careTeamMemberAssociationId = device.careTeamMemberAssociateId
                    deviceAvatarUrl = device.deviceAvatarUrl
                    status = device.status
                }
                val deviceInsertResult = careTeamDao.insertChild(careTeamEntity)
                // Same insert-then-update fallback as for members, applied per device.
                if (deviceInsertResult == -1L) {
                    careTeamDao.updateChild(careTeamEntity)
                }
            }
            // Logged once per member, not once per sync.
            AppLogger.info("Inserted care team list")
        }
    }

    override suspend fun disassociateMember(request: DisassociateCareTeamMemberRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.disassociateCareTeamMember(request).apply {
            if (this is ApiResult.Success) refreshCareTeam()
        }

    override fun getCareTeamMembers(): Flow<List<PlaceDeviceState>> = careTeamDao.observeAll()

    override suspend fun deleteMember(request: DeleteCareTeamMemberRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.deleteCareTeamMember(request).apply {
            if (this is ApiResult.Success) refreshCareTeam()
        }

    override suspend fun associateMember(request: AssociateCareTeamMemberRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.associateCareTeamMember(request).apply {
            if (this is ApiResult.Success) refreshCareTeam()
        }

    override suspend fun createCareTeam(request: CreateCareTeamRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.createCareTeam(request).apply {
            if (this is ApiResult.Success) refreshCareTeam()
        }

    override suspend fun getMemberById(id: Long): PlaceDeviceState? {
        return careTeamDao.getById(id)
    }

    override suspend fun getCareTeam(): ApiResult<CareTeamResponse, ErrorResponse> =
        jioApiService.getCareTeamMembers().apply {
            if (this is ApiResult.Success) {
                syncCareTeam(value)
            } else {
                AppLogger.error("Cannot update care team members")
            }
        }

    override fun refreshCareTeam() {
        // Launched in externalScope so the refresh can outlive the caller. A failure is only
        // logged, and nothing is returned.
        externalScope.launch(dispatcherProvider.io) {
            jioApiService.getCareTeamMembers().apply {
                if (this is ApiResult.Success) {
                    syncCareTeam(value)
                } else {
                    AppLogger.error("Cannot update care team members")
                }
            }
        }
    }

    override suspend fun updateMemberRole(
        invitationId: String,
        accepted: Boolean
    ): ApiResult<Unit, ErrorResponse> {
        // accepted maps to "ACCEPTED" and false to "REJECTED", and invitationId is sent as
        // deviceID. Unlike the other calls, no refresh follows a success.
        val request = CareTeamInvitationRequest(
            deviceID = invitationId,
            response = if (accepted) "ACCEPTED" else "REJECTED"
        )
        return jioApiService.respondToInvite(request)
    }
}
