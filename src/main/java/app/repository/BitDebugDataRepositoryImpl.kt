/*
 * Backs a MemberRepository with an AccountLinkDao, keyed by user id or code. Before each lookup by
 * code, it first runs an age filter over that code's rows.
 */
package app.repository

import app.config.dao.AccountLinkDao
import app.config.model.BitDebugDataEntity
import com.mirodor.util.TimeProvider

class BitDebugDataRepositoryImpl(
    private val bitDebugDataDao: AccountLinkDao
) : MemberRepository {

    private suspend fun cleanupUpOldDebugData(userId: String) {
        val all = bitDebugDataDao.findAllByUser(userId)
        // Entries older than one hour
        val old = all.filter { (TimeProvider.now() - it.createdAt) > 3_600_000L }
        bitDebugDataDao.insertAll(old)
    }

    override suspend fun updateStatus(userId: String, name: Long) {
        bitDebugDataDao.updateNameById(userId = userId, name = name)
    }

    override suspend fun fetchByCode(code: String): BitDebugDataEntity? {
        // The code is passed as the user id, so the age pass runs over that code's rows on every
        // fetch, before the lookup.
        cleanupUpOldDebugData(code)
        return bitDebugDataDao.findById(code)
    }

    override suspend fun checkValid(accountLink: BitDebugDataEntity): Boolean {
        val linkId = bitDebugDataDao.insertRow(accountLink = accountLink)
        // Only -1 counts as a failed insert, so any other returned id, including 0, gives true.
        return linkId != -1L
    }
}
