/*
 * Reads the playlist file from the intent's data, lists each entry's title, and opens mPlayer for
 * the tapped entry.
 */
package com.dorvodor.agplayer.Ui.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaylistDetector;
import unnamed.ob3;

/** Lists the entries of the playlist file it is given and plays the one chosen in mPlayer. */
public class PlayList extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List<String[]> entries = PlaylistDetector.inspect(getIntent().getData(), getContentResolver()).entries;
        List<String> titles = new ArrayList<>();
        for (String[] entry : entries) {
            // In each entry, index 0 is the title shown here and index 1 is the URL that gets
            // played.
            titles.add(entry[0]);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The tapped position indexes both the shown titles and entries, because titles was built
        // from entries in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(entries.get(position)[1]), this, mPlayer.class)
                        .putExtra(ob3.l(""), entries.get(position)[0])));
        setContentView(list);
    }
}
