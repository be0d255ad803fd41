/*
 * Key-based preference storage: plain getters read an int, boolean or long directly, while the
 * flow getters and the setters take a Kotlin Continuation and return Object, the Java view of
 * suspend functions.
 */
package devoptions.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface PreferenceStore {
    Object getBooleanFlow(String key, Continuation<? super Flow<Boolean>> continuation);

    Object getIntFlow(String key, Continuation<? super Flow<Integer>> continuation);

    boolean getBoolean(String key);

    int getInt(String key);

    long getLong(String key);

    Object setBoolean(String key, boolean value, Continuation<? super Unit> continuation);

    Object setInt(String key, int value, Continuation<? super Unit> continuation);

    Object setLong(String key, long value, Continuation<? super Unit> continuation);
}
