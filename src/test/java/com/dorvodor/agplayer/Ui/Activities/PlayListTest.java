/*
 * Checks how mPlayer treats what it is asked to view. A plain .m3u playlist file is handed to the
 * PlayList screen, which lists entries by their EXTINF titles and opens mPlayer on the chosen one.
 * A media file, an HLS playlist and a remote URL stay in mPlayer.
 */
package com.dorvodor.agplayer.Ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ob3;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes text into a new file in the per-test temporary folder and returns its file URI.
     */
    private Uri file(String name, String text) throws Exception {
        File file = dir.newFile(name);
        Files.writeString(file.toPath(), text);
        return Uri.fromFile(file);
    }

    private ActivityController<mPlayer> player(Uri uri) {
        return Robolectric.buildActivity(mPlayer.class, new Intent(Intent.ACTION_VIEW, uri));
    }

    @Test
    public void playlistFileOpensPlayListThatPlaysTheChosenEntry() throws Exception {
        // Two entries, one an absolute URL and one a bare name, which is later expected to resolve
        // against the playlist's folder.
        ActivityController<mPlayer> player = player(file("list.m3u",
                "#EXTM3U\n#EXTINF:-1,One\nhttp://host/one.mp4\n#EXTINF:-1,Two\ntwo.mp3\n"));
        // PlayList opens; then releasePlayer meets progressUpdater, left unset as the blank
        // AudioManager name ends initialize's try before bindViews
        assertThrows(NullPointerException.class, player::create);
        // The intent started before create threw is still queued on the activity's shadow.
        Intent opened = shadowOf(player.get()).getNextStartedActivity();
        assertEquals(PlayList.class.getName(), opened.getComponent().getClassName());

        PlayList screen = Robolectric.buildActivity(PlayList.class, opened).setup().get();
        // PlayList's list is the first child of the content root.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Two rows, titled by their EXTINF names, with the first reading One.
        assertEquals(2, list.getCount());
        assertEquals("One", list.getItemAtPosition(0));
        // Clicks the second row, at position 1 with id 1.
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(mPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // two.mp3 resolves to a file beside the playlist in the temporary folder, and its title
        // travels as an extra.
        assertEquals(Uri.fromFile(new File(dir.getRoot(), "two.mp3")), play.getData());
        assertEquals("Two", play.getStringExtra(ob3.l("")));
    }

    @Test
    public void mediaFileHlsFileOrUrlStayInPlayer() throws Exception {
        // An MP4 whose bytes also contain #EXTM3U, an HLS playlist marked by EXT-X-TARGETDURATION,
        // and an http URL ending in .m3u. None of them is handed to PlayList.
        for (Uri uri : new Uri[] {file("clip.mp4", "\0\0\0\u0018ftypisom\n#EXTM3U\nhttp://x/y\n"),
                file("live.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nseg0.ts\n"),
                Uri.parse("http://host/list.m3u")}) {
            mPlayer player = player(uri).create().get();
            // No activity is started and the screen is not finishing, so mPlayer kept each one.
            assertNull(shadowOf(player).getNextStartedActivity());
            assertFalse(player.isFinishing());
        }
    }
}
