package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    @Test
    public void sleepTimerUntilTheEndExpiredAndOff() {
        SleepTimer untilEnd = new SleepTimer(SleepTimer.text(-2L, 0L, "end"));
        assertEquals(-2L, untilEnd.endTime);
        assertEquals("end", untilEnd.mode);
        long end = System.currentTimeMillis() + 60000L;
        SleepTimer timed = new SleepTimer(SleepTimer.text(end, 60000L, "m"));
        assertEquals(end, timed.endTime);
        assertEquals(60000L, timed.duration);
        assertTrue(SleepTimer.remaining(timed.endTime) > 0L);
        assertTrue(SleepTimer.remaining(System.currentTimeMillis() - 1L) <= 0L);
        for (String bad : new String[]{"", "12;x;m", "5;6"}) {
            SleepTimer off = new SleepTimer(bad);
            assertEquals(0L, off.endTime);
            assertEquals(0L, off.duration);
            assertEquals("", off.mode);
        }
    }

    @Test
    public void mediaInfoReadsTheIntentAndSelectsItems() {
        MediaInfo info = MediaInfo.getInstance();
        Intent intent = new Intent().setData(Uri.parse("http://a/v.mp4"))
                .putExtra(ob3.l(""), "[{\"\":\"http://a/1.mp4\"},{\"\":\"http://a/2.mp4\"}]");
        info.load(intent);
        assertEquals("http://a/v.mp4", info.url);
        assertEquals(2, info.items.size());
        assertEquals(2, info.playlist.size());
        info.select((HashMap) info.items.get(1));
        assertEquals("http://a/2.mp4", info.url);
        info.select(new HashMap());
        assertEquals("http://a/2.mp4", info.url);

        info.load(new Intent().putExtra(ob3.l(""), "http://x/y.m3u8"));
        assertEquals("http://x/y.m3u8", info.url);
        assertEquals(1, info.items.size());
        assertTrue(info.playlist.isEmpty());
        info.select((HashMap) info.items.get(0));
        assertEquals("http://x/y.m3u8", info.url);

        info.load(new Intent());
        assertEquals("", info.url);
        assertEquals("", info.title);
        assertTrue(info.headers.isEmpty());
    }

    @Test
    public void mediaTypeFromExtensionOrTypeWord() {
        assertEquals("application/dash+xml", MediaTypeUtil.resolve("http://a/b.MPD?x=1.mp4", ""));
        assertEquals("application/x-mpegURL", MediaTypeUtil.resolve("content://x/1", "/s/movie.m3u8"));
        assertEquals("application/x-mpegURL", MediaTypeUtil.resolve("http://a/b", "hls"));
        assertEquals("audio/mpeg", MediaTypeUtil.resolve("file:///s/a.mp3#t", ""));
        assertEquals("", MediaTypeUtil.resolve("http://a/page", ""));
    }
}
