/*
 * Handles every click on the player screen, with kind choosing the button, so one class serves all
 * buttons. Each branch changes fields of the mPlayer activity, and several store the new choice in
 * its settings prefs. The sleep timer, shuffle, repeat and aspect-ratio buttons write the prefs
 * that playback and the snooze task read back. Kinds 7 and 8 move through the playlist by calling
 * the activity's playNext.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.view.View;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.Collections;

/** The player screen's click handlers, one per button (kind). */
public final class o71 implements View.OnClickListener {
    /**
     * RATIOS and RESIZE_MODES are parallel: position i pairs a label with media3's resize mode
     * (fill 3, fit 0, zoom 4, fixed height 2, fixed width 1).
     */
    static final int[] RATIOS = {R.string.fill, R.string.fit, R.string.zoom, R.string.fixh, R.string.fixw};
    static final int[] RESIZE_MODES = {3, 0, 4, 2, 1};
    /**
     * Sleep choices in minutes: 0 turns the timer off and -2 means stop at the end of the media.
     */
    static final long[] SLEEP_MINUTES = {0, 15, 30, 45, 60, -2};
    public final mPlayer activity;
    public final int kind;

    public o71(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        mPlayer a = activity;
        Prefs prefs = a.settingsPrefs;
        int size = a.playlist.size();
        switch (kind) {
            case 0:
                String[] labels = new String[SLEEP_MINUTES.length];
                for (int i = 0; i < labels.length; i++) {
                    // 15 becomes "15:00" and 60 becomes "1:00:00"; the entries 0 and -2 take fixed
                    // labels instead.
                    labels[i] = SLEEP_MINUTES[i] > 0 ? Utils.formatTime(SLEEP_MINUTES[i] * 60000L) : ob3.l("");
                }
                new AlertDialog.Builder(a).setItems(labels, (dialog, which) -> {
                    // For -2 the product is negative, so the duration clamps to 0.
                    long duration = Math.max(0L, SLEEP_MINUTES[which] * 60000L);
                    // For 15 the end is now plus 900000 ms; 0 gives end 0, which stores the timer
                    // as off.
                    long end = SLEEP_MINUTES[which] == -2 ? -2L : duration > 0 ? System.currentTimeMillis() + duration : 0L;
                    prefs.putString(ob3.l(""), SleepTimer.text(end, duration, ob3.l("")));
                    // Removing before posting keeps a single snooze tick loop running, whatever
                    // was set before.
                    a.mainHandler.removeCallbacks(a.snoozeTask);
                    a.mainHandler.post(a.snoozeTask);
                }).show();
                break;
            case 1:
                // The volume switches between 1 and 0; with no player yet, only the field and icon
                // change and setting up playback later can apply it.
                a.playerVolume = a.playerVolume == 1 ? 0 : 1;
                if (a.player != null) {
                    a.player.setVolume(a.playerVolume);
                }
                a.volumeButton.setImageResource(a.playerVolume == 1 ? R.drawable.ic_volume_on : R.drawable.ic_volume_off);
                break;
            case 2:
                a.toggleOrientation(false);
                break;
            case 3:
                View subtitles = a.playerView.getSubtitleView();
                subtitles.setVisibility(subtitles.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 4:
                a.openPicker();
                break;
            case 5:
                // Each click flips the stored flag: true sorts by the stored sort key and false
                // shuffles, and the button turns white for sorted and grey for shuffled.
                boolean sorted = !prefs.getBoolean(ob3.l(""), false);
                prefs.putBoolean(ob3.l(""), sorted);
                a.shuffleButton.setColorFilter(sorted ? -1 : -7829368);
                if (sorted) {
                    String sortMode = prefs.getString(ob3.l(""), ob3.l(""));
                    Utils.sortList(sortMode, a.playlist, sortMode.equals(ob3.l("")) || sortMode.equals(ob3.l("")));
                } else {
                    Collections.shuffle(a.playlist);
                }
                // Sorting or shuffling moves the current item, so its index is looked up again.
                a.findCurrentIndex();
                break;
            case 6:
                int mode = prefs.getInt(ob3.l(""), 0);
                // Cycles 0 → 1 → -1 → 0; -1 greys the button, and 1 shows the repeat-one icon.
                mode = mode == 0 ? 1 : mode == 1 ? -1 : 0;
                prefs.putInt(mode, ob3.l(""));
                a.repeatButton.setColorFilter(mode != -1 ? -1 : -7829368);
                a.repeatButton.setImageResource(mode == 1 ? R.drawable.ic_repeat_one : R.drawable.ic_repeat_all);
                break;
            case 8:
                if (size > 0 && prefs.getInt(ob3.l(""), 0) != 1) {
                    // With the repeat mode at 1 the index is left unchanged; otherwise from index
                    // 3 it becomes 1 and from 0 it wraps to size - 2, so the next step lands on
                    // the last item.
                    a.playlistIndex = a.playlistIndex >= 1 ? a.playlistIndex - 2 : size - 2;
                }
                // playNext steps one on from there
            case 7:
                a.playNext();
                break;
            case 9:
                a.playlistView.setVisibility(a.playlistView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 10:
                int next = 0;
                for (int i = 0; i < RATIOS.length; i++) {
                    // If the shown label matches none, next stays 0 and the cycle restarts at
                    // fill.
                    if (a.getString(RATIOS[i]).equalsIgnoreCase(a.ratioText.getText().toString())) {
                        next = (i + 1) % RATIOS.length;
                    }
                }
                // The label text is stored, not its index, so restoring it means comparing text
                // the same way.
                prefs.putString(ob3.l(""), a.getString(RATIOS[next]));
                a.ratioText.setText(RATIOS[next]);
                a.playerView.setResizeMode(RESIZE_MODES[next]);
                break;
            case 11:
                a.playerView.d();
                a.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
                break;
            case 12:
                // Reuses the cast button inside the player view by clicking it programmatically.
                a.playerView.findViewById(R.id.media_route_menu_item).performClick();
                break;
            case 13:
                a.playerView.d();
                a.touchOverlay.setVisibility(View.VISIBLE);
                a.backButton.setVisibility(View.VISIBLE);
                break;
            // Kind 13 shows the overlay and back button, and this branch hides them again.
            default:
                a.touchOverlay.setVisibility(View.GONE);
                a.backButton.setVisibility(View.GONE);
                a.playerView.i();
        }
    }
}
