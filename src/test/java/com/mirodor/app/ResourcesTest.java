/*
 * Runs under a plain Application, so none of the app's start code runs. It checks that
 * R.string.define_AboutLibraries equals the literal id, that the literal resolves to a string
 * equal to the entry's name, and that the package name matches.
 */
package com.mirodor.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The linked resources reach the app: ids the code uses as literals keep their numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void literalStringIdsResolveToTheLinkedStrings() {
        Context context = RuntimeEnvironment.getApplication();
        // This fails first if linking gives the entry another number.
        assertEquals(2132017481, R.string.define_AboutLibraries);
        assertEquals("define_AboutLibraries", context.getString(2132017481));
        assertEquals("com.mirodor.app", context.getPackageName());
    }
}
