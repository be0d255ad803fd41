/*
 * Tests CareTeamManageViewModel with three parts built in this file. The first is an in-memory
 * CareTeamRepository whose getCareTeam either fails with status 503 or copies its server list into
 * the members flow. The second is a TrackingDeviceRepository proxy that answers with an empty list
 * wherever a list is expected. The third is a dispatcher provider that sends io and default work
 * to the main looper. Idling that looper after construction lets the model's first fetch finish
 * before the test reads its LiveData.
 */
package com.mirodor.app.ui.careteam

import android.app.Application
import android.os.Looper
import app.config.model.CareTeamEntity
import app.repository.CareTeamRepository
import app.repository.TrackingDeviceRepository
import com.mirodor.app.backend.servermodels.AssociateCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.CareTeamMember
import com.mirodor.app.backend.servermodels.CareTeamResponse
import com.mirodor.app.backend.servermodels.CreateCareTeamRequest
import com.mirodor.app.backend.servermodels.DeleteCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.DisassociateCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import dispatchers.DispatcherProvider
import galrivik.model.PlaceDeviceState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** A failed fetch of the care team shows an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CareTeamManageViewModelTest {

    /** The care team as stored: the member rows and what the server answers. */
    private class StoredCareTeam(private val serverAnswers: Boolean) : CareTeamRepository {
        /**
         * getCareTeamMembers exposes this flow. getCareTeam replaces its value with one state per
         * server member, and getMemberById searches it.
         */
        val members = MutableStateFlow<List<PlaceDeviceState>>(emptyList())
        /**
         * Starts empty, and getCareTeam maps whatever the test adds. An empty list gives a
         * successful fetch and an empty member flow.
         */
        val server = mutableListOf<CareTeamMember>()
        override suspend fun getCareTeam(): ApiResult<CareTeamResponse, ErrorResponse> {
            // An error with no body and status 503. members is not written, so the flow keeps its
            // previous value.
            if (!serverAnswers) return ApiResult.ServerError(null, 503)
            members.value = server.map { member ->
                PlaceDeviceState().apply {
                    primary = CareTeamEntity(member.careTeamMemberId, member.careTeamUserPhotoUrl, member.role,
                        member.adminUserId, member.careTeamUserId, member.careTeamUserName)
                    entries = emptyList()
                }
            }
            // toList passes the response a copy, so later edits to server do not change it.
            return ApiResult.Success(CareTeamResponse(server.toList(), "ok"))
        }
        override fun getCareTeamMembers(): Flow<List<PlaceDeviceState>> = members
        /**
         * Each write reports success without touching members or server.
         */
        override suspend fun createCareTeam(createCareTeamRequest: CreateCareTeamRequest): ApiResult<Unit, ErrorResponse> = ApiResult.Success(Unit)
        override suspend fun associateMember(associateCareTeamMemberRequest: AssociateCareTeamMemberRequest): ApiResult<Unit, ErrorResponse> = ApiResult.Success(Unit)
        override suspend fun disassociateMember(disassociateCareTeamMemberRequest: DisassociateCareTeamMemberRequest): ApiResult<Unit, ErrorResponse> = ApiResult.Success(Unit)
        override suspend fun deleteMember(deleteCareTeamMemberRequest: DeleteCareTeamMemberRequest): ApiResult<Unit, ErrorResponse> = ApiResult.Success(Unit)
        override suspend fun updateMemberRole(memberId: String, enabled: Boolean): ApiResult<Unit, ErrorResponse> = ApiResult.Success(Unit)
        /**
         * Null when no member has this id, and also for states whose primary is null.
         */
        override suspend fun getMemberById(memberId: Long): PlaceDeviceState? = members.value.firstOrNull { it.primary?.careTeamMemberId == memberId }
        override fun refreshCareTeam() {}
    }

    /** The screen reads no trackers here: every call answers an empty list. */
    private val noTrackers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, _ ->
        if (List::class.java.isAssignableFrom(method.returnType)) emptyList<Any>() else null
    } as TrackingDeviceRepository

    /** Runs the view model's background work on the main looper, so the test sees each step. */
    private class MainOnly : DispatcherProvider() {
        /**
         * Under Robolectric, Dispatchers.Main runs on the main looper, so background steps run
         * only when the test idles that looper.
         */
        override fun io(): CoroutineDispatcher = Dispatchers.Main
        override fun default(): CoroutineDispatcher = Dispatchers.Main
    }

    @Test
    fun failedFetchShowsAnError() {
        // serverAnswers false makes the model's first getCareTeam fail.
        val model = CareTeamManageViewModel(noTrackers, StoredCareTeam(serverAnswers = false), MainOnly())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Error retrieving care team members.", model.errorMessage.value)
        assertEquals(false, model.loading.value)
        // A failed fetch leaves empty unset instead of reporting the team as empty.
        assertEquals(null, model.empty.value)
    }
}
