package com.velvoria.cynoren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cynoren.util.ArtAppUtils;

/**
 * Receives the daily alarm that ArtAppUtils.scheduleDailyAlarm sets and shows the daily art
 * notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ArtAppUtils.showArtNotification(context, null);
    }
}
