/*
 * Routes the player screen's callbacks through a single accept method, chosen by kind. Activity
 * results, runnables (passing null) and controller-visibility changes (passing the visibility int)
 * all funnel into accept. accept casts the result to whatever that kind delivers. Each branch acts
 * on the mPlayer's fields and methods, for example reloading media, rebuilding the player or
 * showing and hiding the bars.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.ui.PlayerView;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.io.File;
import java.util.Map;
import java.util.function.Consumer;

/** The player screen's callbacks, one per kind (insets, controller visibility, activity results, link results ...). */
public final class q71 implements Consumer, Runnable, ActivityResultCallback, PlayerView.ControllerVisibilityListener {
    public final mPlayer activity;
    public final int kind;

    public q71(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        accept(result);
    }

    @Override
    public void run() {
        accept(null);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        accept(visibility);
    }

    @Override
    public void accept(Object result) {
        mPlayer a = activity;
        switch (kind) {
            case 0:
                Utils.hideSystemUi(a);
                break;
            case 1:
                // The visibility int serves both as the flag and, unchanged, as the bars' own
                // visibility, so the bars follow the controller. Once they are hidden, the system
                // UI is hidden again.
                a.controlsShowing = (Integer) result == View.VISIBLE;
                a.topBar.setVisibility((Integer) result);
                a.bottomBar.setVisibility((Integer) result);
                if (!a.controlsShowing) {
                    Utils.hideSystemUi(a);
                }
                break;
            case 2:
                if (result != null) {
                    a.onNewIntent(new Intent().setData((Uri) result));
                    a.prepareMedia(true);
                }
                break;
            case 3:
            case 4:
                // The result is a permission map. An empty map or any denied entry stops here, so
                // only a full grant goes on: kind 3 opens the picker and kind 4 prepares the
                // player.
                if (!((Map) result).isEmpty() && !((Map) result).containsValue(false)) {
                    if (kind == 3) {
                        a.openPicker();
                    } else {
                        a.preparePlayer();
                    }
                }
                break;
            case 5:
                a.externalSubtitles.add(Uri.fromFile((File) result));
                // The position is saved before releasePlayer so the rebuilt player, which now has
                // the new subtitle file, can return to it. With no player, the pending position is
                // left as it was.
                if (a.player != null) {
                    a.pendingSeekPosition = a.player.getContentPosition();
                }
                a.releasePlayer();
                a.preparePlayer();
                break;
            case 8:
                a.toggleOrientation(true);
                break;
            case 11:
            case 12:
                // View and player work is posted to the UI thread. A null result means nothing was
                // found, so only the loading bar is hidden.
                a.runOnUiThread(() -> {
                    if (result == null) {
                        a.loadingBar.setVisibility(View.GONE);
                        return;
                    }
                    a.releasePlayer();
                    a.mediaUrl = (String) result;
                    a.preparePlayer();
                });
                break;
            case 13:
                // Stores the chosen index both on the screen and in PlayerHolder.lastIndex before
                // reloading the media.
                PlayerHolder.lastIndex = a.currentIndex = (Integer) result;
                a.needsReload = true;
                a.prepareMedia(true);
                break;
            case 14:
                a.loadingBar.setVisibility(View.GONE);
                if (result != null) {
                    // The page is loaded with the media URL as its base, so relative links in it
                    // resolve against that URL. Mime type, encoding and history URL are passed as
                    // null.
                    a.webView.loadDataWithBaseURL(a.mediaUrl, (String) result, null, null, null);
                }
                break;
            default:
                // Any other kind, such as 6, 7, 9 or 10, treats the result as message text and
                // shows it in a long toast.
                Toast.makeText(a, (String) result, Toast.LENGTH_LONG).show();
        }
    }
}
