/*
 * Checks FlagRepository, built over SharedPreferences and the remote-config source, before any
 * config is fetched. Every getter answers with the app's defaults. A value written to the same
 * preferences under a key's value string then overrides the default on the next read, without
 * initializing again. List and plan flags are JSON strings that the getters parse.
 */
package app.flags

import android.app.Application
import android.content.Context
import android.os.Looper
import featureflags.FeatureFlagHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigKey

/** Flags answer with the defaults the app sets until a config is fetched; a local value wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagDefaultsTest {

    @Test
    fun flagsReadTheAppDefaultsAndLocalOverridesWin() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flag_test", Context.MODE_PRIVATE)
        val flags: FeatureFlagHandler = FlagRepository(FlagPreferences(prefs), RemoteConfigFlagSource())

        flags.initialize()
        // Runs whatever initialize posted to the main looper, so the reads below see it finished.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(flags.isEnabled(RemoteConfigKey.DeveloperOptions))
        // Both timeouts default to 30. One is read as a Long; the other is read through the
        // generic value getter and converted with toInt().
        assertEquals(30L, flags.getLong(RemoteConfigKey.RingMirodorTimeout))
        assertEquals(30, flags.getFeatureFlagValue(RemoteConfigKey.LightMirodorTimeout).toInt())
        assertEquals("[]", flags.get(RemoteConfigKey.LiveModeMessages))
        assertEquals(emptyList<String>(), flags.getUseCaseList())

        // commit writes synchronously, so the very next isEnabled already sees the override.
        prefs.edit().putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        assertTrue(flags.isEnabled(RemoteConfigKey.DeveloperOptions))
        // A JSON array of strings overrides the empty default; the getter parses it into the list
        // in its order.
        prefs.edit().putString(RemoteConfigKey.OtherProfileUseCaseList.value, "[\"Bike\",\"Luggage\"]").commit()
        assertEquals(listOf("Bike", "Luggage"), flags.getUseCaseList())

        assertEquals(emptyList<Any>(), flags.getUpgradePlans())
        // One plan object as a JSON array. getUpgradePlans parses it into a single plan whose id
        // is "premium".
        prefs.edit().putString(
            RemoteConfigKey.PlanUpgradePlans.value,
            "[{\"active\":true,\"checkout_success\":\"done\",\"id\":\"premium\",\"name\":\"Premium\",\"tier_id\":\"t2\"," +
                "\"features\":[],\"plan_features_list\":[\"SOS\"],\"background_color\":[\"#000000\"],\"asset\":\"a\"}]"
        ).commit()
        assertEquals(listOf("premium"), flags.getUpgradePlans().map { it.id })
    }
}
