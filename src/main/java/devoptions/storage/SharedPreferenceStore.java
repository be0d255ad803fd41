/*
 * Reads go straight to SharedPreferences. A flow is made lazily for each boolean or int key and
 * then cached. The boolean and int setters write the preference and push the value into that key's
 * cached flow, if one exists. Long values have no flow.
 */
package devoptions.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The developer options' key-value store, kept in the app's own SharedPreferences file
 * "developer_options". A flow for a key starts with the stored value (false or 0 when absent) and
 * gets every later value set through this store. The suspending setters finish without suspending.
 */
public final class SharedPreferenceStore implements PreferenceStore {
    private final SharedPreferences preferences;
    /**
     * One flow per key, created on the first request and kept for the store's lifetime, so every
     * caller of the same key shares it.
     */
    private final Map<String, MutableStateFlow<Boolean>> booleanFlows = new HashMap<>();
    private final Map<String, MutableStateFlow<Integer>> intFlows = new HashMap<>();

    public SharedPreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("developer_options", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized Object getBooleanFlow(String key, Continuation<? super Flow<Boolean>> continuation) {
        MutableStateFlow<Boolean> flow = booleanFlows.get(key);
        if (flow == null) {
            flow = StateFlowKt.MutableStateFlow(getBoolean(key));
            booleanFlows.put(key, flow);
        }
        return flow;
    }

    @Override
    public synchronized Object getIntFlow(String key, Continuation<? super Flow<Integer>> continuation) {
        MutableStateFlow<Integer> flow = intFlows.get(key);
        if (flow == null) {
            flow = StateFlowKt.MutableStateFlow(getInt(key));
            intFlows.put(key, flow);
        }
        return flow;
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public synchronized Object setBoolean(String key, boolean value, Continuation<? super Unit> continuation) {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // getBoolean sees the new value right away.
        preferences.edit().putBoolean(key, value).apply();
        MutableStateFlow<Boolean> flow = booleanFlows.get(key);
        // A key nobody has asked a flow for gets none made here; its first getBooleanFlow starts
        // from the stored value instead.
        if (flow != null) {
            // A StateFlow skips a value equal to its current one, so setting true twice emits
            // once.
            flow.setValue(value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public synchronized Object setInt(String key, int value, Continuation<? super Unit> continuation) {
        preferences.edit().putInt(key, value).apply();
        MutableStateFlow<Integer> flow = intFlows.get(key);
        if (flow != null) {
            flow.setValue(value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setLong(String key, long value, Continuation<? super Unit> continuation) {
        // Longs have no cached flow, so nothing beyond the preference is updated.
        preferences.edit().putLong(key, value).apply();
        return Unit.INSTANCE;
    }
}
