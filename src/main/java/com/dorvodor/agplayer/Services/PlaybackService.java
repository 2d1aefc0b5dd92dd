/*
 * Runs a foreground service that keeps a player going after the player screen hands it over.
 * onStartCommand moves PlayerHolder.backgroundPlayer into StartService.player and shows an ongoing
 * notification. A broadcast caught by stopReceiver releases that player and stops the service. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it is live only while the
 * service exists.
 */
package com.dorvodor.agplayer.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import unnamed.PlayerHolder;
import unnamed.StartService;
import unnamed.ob3;

/** Plays the player handed over by the player screen on in the background until that screen stops it. */
public class PlaybackService extends Service {
    private static final String CHANNEL = "Playback";

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The player is released before the reference is cleared, so its resources are freed
            // and nothing keeps using it after the service stops.
            if (StartService.player != null) {
                StartService.player.release();
            }
            StartService.player = null;
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ob3.l(""));
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StartService.player = PlayerHolder.backgroundPlayer;
        Notification.Builder builder = new Notification.Builder(this);
        // From API 26 a notification needs a channel; creating the same channel again on later
        // starts is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL);
        }
        startForeground(100, builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(intent.getStringExtra(ob3.l(""))).setOngoing(true).build());
        // If the system kills the service, it is not recreated, so it never restarts without a
        // player handed over.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // This undoes the registration made in onCreate; without it the receiver would leak past
        // the service.
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
