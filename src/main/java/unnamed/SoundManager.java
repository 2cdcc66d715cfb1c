/*
 * Keeps process-wide audio state in static fields. init reads the on/off flags from the
 * "pubsound.config" preferences, caches the music stream's maximum volume and loads every effect
 * into one SoundPool, after which playSound can play any of the returned ids. The flags are
 * persisted under "ib_music" and "ib_sound" by saveSettings and toggleSound and reread by
 * loadSettings, all defaulting to true. init must run before playSound can make sound or
 * toggleSound can persist, since both depend on the loaded flag it sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evnetia.dontttwhite.R;

/**
 * 音乐音效的加载、播放；控制静音或有音乐
 * 
 */
public final class SoundManager {
    public static boolean musicEnabled = true;
    public static boolean soundEnabled = true;
    private static SoundPool soundPool;
    private static float maxVolume;
    private static AudioManager audioManager;
    public static int clickSoundId;
    public static int buttonSound;
    public static int tickSoundId;
    public static int gameButtonSoundId;
    public static int newRecordSoundId;
    public static int failSoundId;
    public static int winSoundId;
    public static int[] soundIds;

    /**
     * Becomes true only after every load call in init returns without an exception; it gates
     * playSound and the persistence in toggleSound.
     */
    private static boolean loaded = false;
    private static int pendingSound = -1;
    private static Context context;

    public static void reset() {
    }

    public static void playSound(int id) {
        // Does nothing when sound is off, loading failed or init has not run.
        if (soundEnabled && loaded && soundPool != null) {
            float volume = 0.8f;
            // Volume follows the music stream, scaled to 0–1. For example, 6 / 15 = 0.4. It
            // stays at 0.8 if the stream reports a max of 0.
            if (maxVolume > 0.0f) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
            }
            // Plays at priority 0 with no loop and a normal rate of 1.0; id must be a value
            // returned by soundPool.load.
            soundPool.play(id, volume, volume, 0, 0, 1.0f);
        }
    }

    public static void init(Activity activity) {
        // The activity is kept as the context that toggleSound later uses for preferences.
        context = activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pubsound.config", Context.MODE_PRIVATE);
        musicEnabled = sharedPreferences.getBoolean("ib_music", true);
        soundEnabled = sharedPreferences.getBoolean("ib_sound", true);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Stored as a float so the division in playSound gives a fraction rather than an integer
        // quotient.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Slot i holds note i in SymbolBoard's code order: 0-6 sound_1..7, 7-13 sound_11..17,
        // 14-20 sound_21..27.
        soundIds = new int[21];
        try {
            // Up to 40 simultaneous streams on the music stream.
            soundPool = new SoundPool(40, AudioManager.STREAM_MUSIC, 0);
            // The three button-click ids load the same resource separately, and each gets its own
            // pool id.
            clickSoundId = soundPool.load(context, R.raw.sound_button_clicked, 0);
            buttonSound = soundPool.load(context, R.raw.sound_button_clicked, 0);
            tickSoundId = soundPool.load(context, R.raw.sound_warning, 0);
            gameButtonSoundId = soundPool.load(context, R.raw.sound_button_clicked, 0);
            newRecordSoundId = soundPool.load(context, R.raw.sound_new_record, 0);
            failSoundId = soundPool.load(context, R.raw.sound_gameover, 0);
            winSoundId = soundPool.load(context, R.raw.sound_time_over, 0);
            soundIds[0] = soundPool.load(context, R.raw.sound_1, 0);
            soundIds[1] = soundPool.load(context, R.raw.sound_2, 0);
            soundIds[2] = soundPool.load(context, R.raw.sound_3, 0);
            soundIds[3] = soundPool.load(context, R.raw.sound_4, 0);
            soundIds[4] = soundPool.load(context, R.raw.sound_5, 0);
            soundIds[5] = soundPool.load(context, R.raw.sound_6, 0);
            soundIds[6] = soundPool.load(context, R.raw.sound_7, 0);
            soundIds[7] = soundPool.load(context, R.raw.sound_11, 0);
            soundIds[8] = soundPool.load(context, R.raw.sound_12, 0);
            soundIds[9] = soundPool.load(context, R.raw.sound_13, 0);
            soundIds[10] = soundPool.load(context, R.raw.sound_14, 0);
            soundIds[11] = soundPool.load(context, R.raw.sound_15, 0);
            soundIds[12] = soundPool.load(context, R.raw.sound_16, 0);
            soundIds[13] = soundPool.load(context, R.raw.sound_17, 0);
            soundIds[14] = soundPool.load(context, R.raw.sound_21, 0);
            soundIds[15] = soundPool.load(context, R.raw.sound_22, 0);
            soundIds[16] = soundPool.load(context, R.raw.sound_23, 0);
            soundIds[17] = soundPool.load(context, R.raw.sound_24, 0);
            soundIds[18] = soundPool.load(context, R.raw.sound_25, 0);
            soundIds[19] = soundPool.load(context, R.raw.sound_26, 0);
            soundIds[20] = soundPool.load(context, R.raw.sound_27, 0);

            loaded = true;
        } catch (Exception e) {
            loaded = false;
        }

        if (pendingSound >= 0) {
            applyPendingSound();
        }
    }

    public static void pause() {
        if (soundPool != null) {
            // autoPause pauses every active stream of this pool, and autoResume restarts the
            // streams it paused.
            soundPool.autoPause();
        }
    }

    public static void resume() {
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }

    public static void loadSettings(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pubsound.config", Context.MODE_PRIVATE);
        musicEnabled = sharedPreferences.getBoolean("ib_music", true);
        soundEnabled = sharedPreferences.getBoolean("ib_sound", true);
    }

    public static void applyPendingSound() {
        if (pendingSound == -1) {
            return;
        }
        if (loaded && (musicEnabled)) {
        }
    }

    public static void saveSettings(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pubsound.config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ib_music", musicEnabled);
        editor.putBoolean("ib_sound", soundEnabled);
        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * 改变声音开闭状态
     */
    public static boolean toggleSound() {
        if (soundEnabled) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }
        // Persisting only when loaded relies on context being set: loaded becomes true only inside
        // init, after context is assigned. Both flags are written so the file always holds the
        // current pair.
        if (loaded) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("pubsound.config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("ib_music", musicEnabled);
            editor.putBoolean("ib_sound", soundEnabled);
            editor.commit();
        }
        // Returns the new state, where true means sound effects are now on.
        return soundEnabled;
    }
}
