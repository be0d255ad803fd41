package com.mirodor.app.ui.onboarding

import com.mirodor.app.backend.local.AppDatabase
import org.robolectric.RuntimeEnvironment

/**
 * The rows a query finds in the app's own database file (what the app has stored), each as its
 * columns' text; empty while Room has not yet made its tables. Values go in as query arguments.
 */
fun storedRows(sql: String, vararg args: String): List<List<String?>> {
    val db = RuntimeEnvironment.getApplication().openOrCreateDatabase(AppDatabase.databaseName, 0, null)
    return try {
        db.rawQuery(sql, args).use { c -> List(c.count) { c.moveToNext(); List(c.columnCount) { c.getString(it) } } }
    } catch (notYetMade: android.database.sqlite.SQLiteException) {
        emptyList()
    } finally {
        db.close()
    }
}
