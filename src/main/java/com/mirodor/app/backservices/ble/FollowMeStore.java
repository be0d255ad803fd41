/*
 * Static helpers for the follow-me feature. They build per-device preference keys and read or
 * write two per-device boolean flags, each in its own SharedPreferences file. They also raise an
 * alarm by vibrating and playing a bundled wav asset on the alarm stream. lastAlarmTime is static
 * state shared by all callers and limits alarms to one per two seconds. RssiSample pairs a signal
 * reading with its time.
 */
package com.mirodor.app.backservices.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;

import bleconnection.SoundType;

public class FollowMeStore {

    private static String keyPrefix = "follow_me_key_";
    private static String rssiKeyPrefix = "follow_me_key_rssi";
    private static Long lastAlarmTime = 0L;

    static String keyFor(String mirodorId) {
        // A null or empty id gives null; otherwise the prefix is joined to the id, so "abc"
        // becomes "follow_me_key_abc".
        return TextUtils.isEmpty(mirodorId) ? null : keyPrefix + mirodorId;
    }

    public static String rssiKeyFor(String mirodorId) {
        return TextUtils.isEmpty(mirodorId) ? null : rssiKeyPrefix + mirodorId;
    }

    static boolean getAlarmFlag(Context context, String mirodorId) {
        // The raw id is the key here, not the result of keyFor, and a missing entry reads as
        // false.
        return context.getSharedPreferences("follow_me_alarm", Context.MODE_PRIVATE).getBoolean(mirodorId, false);
    }

    static boolean getFollowFlag(Context context, String mirodorId) {
        return context.getSharedPreferences("follow_me", Context.MODE_PRIVATE).getBoolean(mirodorId, false);
    }

    private static void releasePlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    static void setFollowFlag(boolean follow, String mirodorId, Context context) {
        final SharedPreferences.Editor prefs = context.getSharedPreferences("follow_me", Context.MODE_PRIVATE).edit();
        prefs.putBoolean(mirodorId, follow);
        // apply() writes in the background, while setAlarmFlag uses commit(), which writes
        // synchronously before returning.
        prefs.apply();
    }

    static void setAlarmFlag(boolean soundAlarm, String mirodorId, Context ctx) {
        final SharedPreferences.Editor prefs = ctx.getSharedPreferences("follow_me_alarm", Context.MODE_PRIVATE).edit();
        prefs.putBoolean(mirodorId, soundAlarm);
        prefs.commit();
    }

    static void playAlarm(SoundType alarmType, Context context) {
        // skip if an alarm was played within the last 2 seconds

        if (lastAlarmTime != 0 && (System.currentTimeMillis() - lastAlarmTime) < 2_000) {
            return;
        }
        // The time is recorded before playback, so a failed playback still blocks alarms for two
        // seconds. The vibration pattern waits 0 ms, vibrates 300, pauses 300, vibrates 500, and
        // -1 means it does not repeat.
        lastAlarmTime = System.currentTimeMillis();
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 300, 300, 500}, -1);

        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Eighty percent of the stream maximum, truncated: a maximum of 7 gives 5.6, so 5.
        final int volume = (int) (0.8f * audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        final MediaPlayer mPlayer = new MediaPlayer();

        try {
            // Only SoundType.ALARM picks the light alarm file; every other value, null included,
            // picks the disconnect file.
            final String file = (alarmType == SoundType.ALARM) ? "follow_me_alarm_light.wav" : "follow_me_disconnect.wav";
            final AssetFileDescriptor afd = context.getAssets().openFd(file);

            try {
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is closed in finally once the player has its data source, even if
                // setDataSource throws.
                afd.close();
            }
            // This changes the device's alarm stream volume, not just this player's.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mPlayer.setLooping(false);
            mPlayer.prepare();
            mPlayer.start();
            // The player releases itself when playback completes.
            mPlayer.setOnCompletionListener(FollowMeStore::releasePlayer);

        } catch (Exception e) {

            timber.log.Timber.e(e);
            // Any failure from opening the asset through start() is logged and the player is
            // released so it is not leaked.
            releasePlayer(mPlayer);
        }
    }

    static class RssiSample {
        int rssi;
        long timestamp;

        RssiSample(int rssi, long timestamp) {
            this.rssi = rssi;
            this.timestamp = timestamp;
        }
    }
}
