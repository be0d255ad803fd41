/*
 * Per-device settings contract with a delay, an enabled flag and a write-only volume.
 */
package app.settings2;

public interface DeviceSettings {
    long getDelay();

    boolean isEnabled();

    void setDelay(long delay);

    void setEnabled(boolean enabled);

    void setVolume(float volume);
}
