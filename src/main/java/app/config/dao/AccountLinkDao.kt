package app.config.dao

import app.config.model.BitDebugDataEntity

/**
 * Debug data the trackers report, one row per device and report (app/config/dao/BitDebugDaoImpl).
 */
interface AccountLinkDao {

    suspend fun updateNameById(userId: String, name: Long)

    suspend fun findById(deviceId: String): BitDebugDataEntity?

    suspend fun findAllByUser(deviceId: String): List<BitDebugDataEntity>

    fun insertRow(accountLink: BitDebugDataEntity): Long

    suspend fun insertAll(entities: List<BitDebugDataEntity>)
}
