/*
 * Reads and writes WiFi credential entities through the DAO, looked up by tpId or by ssid. The
 * suspend methods run in the caller's coroutine. deleteById and setFlagFor instead launch on the
 * injected externalScope with the io dispatcher and return at once, so their writes happen later
 * and any failure stays in that scope. setPrimaryFlag and setFlagFor share the same steps for a
 * tpId's reminder fields: read the row, or create one, then insert it.
 */
package app.repository

import app.config.dao.WifiCredentialDao
import app.config.model.WifiCredentialEntity
import dispatchers.DispatcherProvider
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements ReminderRepository over WifiCredentialEntity rows. Every read and write goes through
 * wifiCredentialDao, and externalScope is used only by the two methods that don't suspend.
 */
class WifiCredentialRepositoryImpl(
    private val wifiCredentialDao: WifiCredentialDao,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope
) : ReminderRepository {
    //region Public methods
    override suspend fun saveItem(item: app.config.model.WifiCredentialEntity) {
        val credentialId = wifiCredentialDao.insert(item)
        Logger.instance.log("Inserted wifi credential with id: $credentialId")
    }

    override suspend fun getAllForUser(tpId: Long): List<app.config.model.WifiCredentialEntity> {
        return wifiCredentialDao.getAllByTpId(tpId)
    }

    override suspend fun setPrimaryFlag(tpId: Long, syncTime: Long, reminderShowing: Boolean) {
        // Loads the row for tpId. When there is none, a new entity carrying only tpId is built, so
        // the insert below always has an entity to write.
        var wifiCredential = wifiCredentialDao.getByTpId(tpId)

        if (wifiCredential == null) {
            wifiCredential = app.config.model.WifiCredentialEntity()
            wifiCredential.tpId = tpId
        }

        wifiCredential.reminderTimestamp = syncTime
        wifiCredential.reminderShowing = reminderShowing

        // Example: tpId 7 with no stored row gives a new entity with tpId 7 and the given syncTime
        // and flag. The id that insert returns is logged.
        val updatedDataId = wifiCredentialDao.insert(wifiCredential)
        Logger.instance.log("Inserted wifi credential for tp: $tpId with id: $updatedDataId")
    }

    override suspend fun findMemberByPhone(ssid: String): app.config.model.WifiCredentialEntity? {
        return wifiCredentialDao.getBySsid(ssid)
    }

    override fun deleteById(credentialId: Long) {
        // The function returns before the delete runs, so callers cannot await it or see its
        // result.
        externalScope.launch(dispatcherProvider.io) {
            wifiCredentialDao.deleteByTpId(credentialId)
        }
    }

    override suspend fun fetchLastSyncTime(tpId: Long): Long {
        // A failed lookup falls back to a fresh entity, a missing one to 0
        val wifiCredential = try {
            wifiCredentialDao.getByTpId(tpId)
        } catch (e: Exception) {
            WifiCredentialEntity()
        }
        return wifiCredential?.reminderTimestamp ?: 0L
    }

    override fun setFlagFor(tpId: Long, syncTime: Long, reminderShowing: Boolean) {
        // The same steps as setPrimaryFlag, but launched in externalScope on the io dispatcher, so
        // this function returns before the row is read or written.
        externalScope.launch(dispatcherProvider.io) {
            // first query the database by id.
            var wifiCredential = wifiCredentialDao.getByTpId(tpId)
            // If there is no saved item then create a new one and then decorate it.
            if (wifiCredential == null) {
                wifiCredential = app.config.model.WifiCredentialEntity()
                wifiCredential.tpId = tpId
            }

            wifiCredential.reminderTimestamp = syncTime
            wifiCredential.reminderShowing = reminderShowing

            val updatedDataId = wifiCredentialDao.insert(wifiCredential)
            Logger.instance.log("Inserted wifi credential for tp: $tpId with id: $updatedDataId")
        }
    }
    //endregion
}
