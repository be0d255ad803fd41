package tracking

import android.content.Context
import app.nav.directions.ForegroundTracker
import app.settings.AppPreferences
import kotlinx.coroutines.CoroutineScope

class TrackingStoreImpl(
    private val sharedPrefsStorage: AppPreferences,
    private val context: Context,
    private val foreground: ForegroundTracker,
    private val externalScope: CoroutineScope,
) : TrackingStore
