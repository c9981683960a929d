/*
 * Hosts the two volume fragments in a bare AppCompatActivity and checks each one. The alarm screen
 * shows the saved ringVolevenSilent level, and when moved it saves the new level and sets the
 * alarm stream volume. The TTS screen starts at half the alarm stream's maximum when nothing is
 * saved, and it saves its two bars under separate keys.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.daltedex.reminderflex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The default alarm volume and TTS volume screens: current value shown, a change saved to PREFERENCE. */
@RunWith(RobolectricTestRunner.class)
public class SettingsVolumeScreensTest {

    private static AppCompatActivity host(Fragment fragment) {
        // Adds the fragment to android.R.id.content under the app theme. commitNow runs the
        // transaction before returning, so the fragment's view and bars can be read at once.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void alarmVolumeShowsSavedLevelAndSavesTheNewOne() {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // commit writes synchronously, so the level is stored before the fragment reads it.
        prefs.edit().putInt("ringVolevenSilent", 2).commit();
        SettingVolumeFragment fragment = new SettingVolumeFragment();
        host(fragment);
        SeekBar bar = fragment.requireView().findViewById(R.id.volSeekBar1);
        assertEquals(2, bar.getProgress());

        // setProgress calls the bar's change listener straight away, so the saved value and the
        // stream volume can be checked without idling.
        bar.setProgress(4);
        assertEquals(4, prefs.getInt("ringVolevenSilent", 0));
        AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void ttsVolumeStartsAtHalfAndSavesBothBars() {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        SettingVolumeTtsFragment fragment = new SettingVolumeTtsFragment();
        host(fragment);
        AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        SeekBar alarmBar = fragment.requireView().findViewById(R.id.volSeekBar1);
        SeekBar earphoneBar = fragment.requireView().findViewById(R.id.volSeekBar2);
        // Never saved: half the stream maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2, alarmBar.getProgress());

        // Each bar saves under its own key. The 9999 defaults make a missing key fail instead of
        // matching by chance.
        alarmBar.setProgress(1);
        earphoneBar.setProgress(5);
        assertEquals(1, prefs.getInt("ttsVolume", 9999));
        assertEquals(5, prefs.getInt("ttsEarphoneVolume", 9999));
    }
}
