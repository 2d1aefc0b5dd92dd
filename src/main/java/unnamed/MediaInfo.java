/*
 * Holds what the player screen plays, in one shared instance. load fills every field from an
 * intent and builds items, which is the playlist, or a single item made of the intent's title and
 * URL when no playlist was passed. select then copies one chosen item's values over the current
 * ones.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** What the player plays: the URL, title, playlist and request details read from an intent or a playlist item. */
public final class MediaInfo {
    /**
     * A single shared instance, so a load or select anywhere changes what every reader sees.
     */
    private static final MediaInfo INSTANCE = new MediaInfo();
    public List items = new ArrayList();
    public List playlist = new ArrayList();
    public String url = "";
    public String title = "";
    public String extra = "";
    public String subtitleUrl = "";
    public String userAgent = "";
    public HashMap headers = new HashMap();
    public HashMap drm = new HashMap();

    public static MediaInfo getInstance() {
        return INSTANCE;
    }

    public void load(Intent intent) {
        Uri data = intent.getData();
        // The intent's data URI wins; the URL extra is used only when there is no data.
        url = data != null ? data.toString() : extra(intent, ob3.l(""));
        title = extra(intent, ob3.l(""));
        extra = extra(intent, ob3.l(""));
        subtitleUrl = extra(intent, ob3.l(""));
        userAgent = extra(intent, ob3.l(""));
        headers = Utils.toMap(extra(intent, ob3.l("")));
        drm = Utils.toMap(extra(intent, ob3.l("")));
        playlist = new ArrayList(Utils.toList(extra(intent, ob3.l(""))));
        // items is a separate copy of playlist, so changes to one list do not show in the other.
        items = new ArrayList(playlist);
        if (items.isEmpty()) {
            HashMap item = new HashMap();
            item.put(ob3.l(""), title);
            item.put(ob3.l(""), url);
            items.add(item);
        }
    }

    /** Takes the item's own values, keeping the current ones where the item has none. */
    public void select(HashMap item) {
        title = Utils.getString(ob3.l(""), title, item);
        extra = Utils.getString(ob3.l(""), extra, item);
        subtitleUrl = Utils.getString(ob3.l(""), subtitleUrl, item);
        userAgent = Utils.getString(ob3.l(""), userAgent, item);
        // Headers and DRM settings are replaced only when the item carries them; otherwise the
        // current maps stay.
        if (item.containsKey(ob3.l(""))) {
            headers = Utils.toMap(Utils.asText(item.get(ob3.l(""))));
        }
        if (item.containsKey(ob3.l(""))) {
            drm = Utils.toMap(Utils.asText(item.get(ob3.l(""))));
        }
        // The URL is taken last, after the item's request details.
        url = Utils.getString(ob3.l(""), url, item);
    }

    private static String extra(Intent intent, String key) {
        return Utils.asText(intent.getStringExtra(key));
    }
}
