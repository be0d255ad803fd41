package featureflags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mirodor.app.handlers.feature_flag.UpgradePlan;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import org.json.JSONArray;
import org.json.JSONException;
import remoteconfig.RemoteConfigKey;

/**
 * Remote-config flags keyed by RemoteConfigKey (app/flags/FlagRepository: local overrides over
 * app/flags/RemoteConfigFlagSource). The default methods are the other names callers use for the
 * same reads.
 */
public interface FeatureFlagHandler {

    boolean getBoolean(RemoteConfigKey flag);

    long getLong(RemoteConfigKey flag);

    String getString(RemoteConfigKey flag);

    /** Emits each time newly fetched values were activated. */
    Flow<Unit> getFlow();

    void update(boolean lazyLoad);

    void fetchDefault();

    void reset();

    default boolean isEnabled(RemoteConfigKey flag) {
        return getBoolean(flag);
    }

    default boolean isFeatureEnabled(RemoteConfigKey flag) {
        return getBoolean(flag);
    }

    default long getFeatureFlagValue(RemoteConfigKey flag) {
        return getLong(flag);
    }

    default String get(RemoteConfigKey flag) {
        return getString(flag);
    }

    default String getValue(RemoteConfigKey flag) {
        return getString(flag);
    }

    default String getStringValue(RemoteConfigKey flag) {
        return getString(flag);
    }

    default String getRemoteConfigValue(RemoteConfigKey flag) {
        return getString(flag);
    }

    /** Starts the first fetch (app start). */
    default void initialize() {
        fetchDefault();
    }

    default void refreshFlags() {
        update(false);
    }

    default void refreshFlags(boolean lazyLoad) {
        update(lazyLoad);
    }

    default void fetchFlags(boolean lazyLoad) {
        update(lazyLoad);
    }

    default Flow<Unit> observeFlagUpdates() {
        return getFlow();
    }

    /** Told whether an auth check is running; no flag read depends on it. */
    default void setCheckingAuth(boolean checkingAuth) {
    }

    /** The plans an account can upgrade to: the flag holds them as a JSON list; unreadable gives none. */
    default List<UpgradePlan> getUpgradePlans() {
        try {
            JsonAdapter<List<UpgradePlan>> adapter =
                    new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, UpgradePlan.class));
            List<UpgradePlan> plans = adapter.fromJson(getString(RemoteConfigKey.PlanUpgradePlans));
            return plans != null ? plans : Collections.<UpgradePlan>emptyList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /** The use cases offered for an "other" profile: the flag holds a JSON array of strings. */
    default List<String> getUseCaseList() {
        List<String> list = new ArrayList<>();
        String json = getString(RemoteConfigKey.OtherProfileUseCaseList);
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }
}
