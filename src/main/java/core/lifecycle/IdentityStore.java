/*
 * Singleton, created on first getInstance call, that holds three identity strings which all start
 * empty. The getters and setters synchronize on the instance. getValue prefers the override value
 * and otherwise falls back to the primary one.
 */
package core.lifecycle;

public class IdentityStore {

    private static IdentityStore instance = null;

    private String primaryValue = "";
    private String overrideValue = "";
    private String defaultValue = "";

    private IdentityStore() {
    }

    public static IdentityStore getInstance() {
        if (instance == null) {
            instance = new IdentityStore();
        }
        return instance;
    }

    public synchronized String getDefaultValue(){
        return defaultValue;
    }

    // The override value wins when it is set and not empty
    public synchronized String getValue() {
        // For example, an override of "" with a primary of "x" returns "x". A null override also
        // returns the primary, which can itself be null because the setters accept null.
        if (overrideValue != null && !overrideValue.isEmpty()) {
            return overrideValue;
        }
        return primaryValue;
    }

    public synchronized void setPrimaryValue(String value) {
        primaryValue = value;
    }

    public synchronized void setOverrideValue(String value) {
        overrideValue = value;
    }
}
