package unnamed;

import android.os.AsyncTask;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.io.InputStream;
import java.util.function.Consumer;

/** The web mode's fetch: loads the page at the media URL with its headers and hands it (or null) to the callback. */
public final class t4 extends AsyncTask<Void, Void, String> {
    public final cb1 request;
    public final Consumer callback;

    public t4(mPlayer activity, Consumer callback) {
        request = new cb1(activity.mediaUrl, "GET");
        request.headers.putAll(activity.requestHeaders);
        request.n = true;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... none) {
        try (InputStream body = request.open()) {
            return new String(body.readAllBytes());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String page) {
        if (page != null) {
            u4.b.add(page);
        }
        callback.accept(page);
    }
}
