/*
 * Robolectric tests of AudioInterface's play, pause and stop against a ShadowMediaPlayer. The
 * private mp field is read by reflection to inspect its state, data source and position. Time
 * advances only when elapse idles the main looper, so positions are exact milliseconds.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioInterfaceTest {
    private AudioInterface audio;
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        // Every data source reports a 10000 ms duration and no preparation delay, so play starts
        // at once and a 500 ms advance stays inside the track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        audio = new AudioInterface(RuntimeEnvironment.getApplication());
        // The name must match AudioInterface's private field; renaming that field makes this throw
        // NoSuchFieldException.
        Field field = AudioInterface.class.getDeclaredField("mp");
        field.setAccessible(true);
        player = (MediaPlayer) field.get(audio);
    }

    private static void elapse(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void offlinePlayPauseResumeStopAndPlayAgain() {
        Constant.HTML_TYPE = Constant.HTML_OFFLINE;
        audio.play("music.mp3");
        assertEquals(State.STARTED, shadowOf(player).getState());
        elapse(500);
        audio.pause();
        assertEquals(State.PAUSED, shadowOf(player).getState());

        audio.play("music.mp3");
        assertEquals(State.STARTED, shadowOf(player).getState());
        // Playing the same file after a pause resumes it: 500 ms elapsed before the pause, so the
        // position is 500.
        assertEquals(500, player.getCurrentPosition());

        audio.stop();
        assertEquals(State.STOPPED, shadowOf(player).getState());
        // After stop, play starts the file over from 0.
        audio.play("music.mp3");
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void onlinePlaysFromTheHostingAndResumesOnlyTheSameFile() {
        Constant.HTML_TYPE = Constant.HTML_ONLINE;
        audio.play("music.mp3");
        assertEquals(DataSource.toDataSource(Constant.HTML_URL_HOSTING + "music.mp3"), shadowOf(player).getDataSource());
        elapse(500);
        audio.pause();
        audio.play("music.mp3");
        assertEquals(500, player.getCurrentPosition());

        audio.pause();
        audio.play("other.mp3");
        assertEquals(DataSource.toDataSource(Constant.HTML_URL_HOSTING + "other.mp3"), shadowOf(player).getDataSource());
        // A different file after a pause sets a new source, so the position is 0 rather than the
        // earlier file's 500.
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void pauseAndStopWithNothingPlayingAreIgnored() {
        audio.pause();
        audio.stop();
        // Nothing was ever played, so the player stays IDLE.
        assertEquals(State.IDLE, shadowOf(player).getState());
    }
}
