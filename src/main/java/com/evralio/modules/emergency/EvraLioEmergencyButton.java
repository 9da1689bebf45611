package com.evralio.modules.emergency;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.evralio.launcher_reloaded.R;

import unnamed.EmergencyLocator;

/**
 * The home-screen emergency button; pressing it sends the device's position to the parent.
 */
public class EvraLioEmergencyButton extends AppWidgetProvider {

    public static final String ACTION_EMERGENCY = "com.evralio.modules.emergency.ACTION_EMERGENCY";

    public static void requestWidgetUpdate(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, EvraLioEmergencyButton.class));
        Intent update = new Intent(context, EvraLioEmergencyButton.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(update);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        PendingIntent press = PendingIntent.getBroadcast(context, 0,
                new Intent(context, EvraLioEmergencyButton.class).setAction(ACTION_EMERGENCY), PendingIntent.FLAG_IMMUTABLE);
        for (int id : ids) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_emergency);
            views.setOnClickPendingIntent(R.id.emergency_button, press);
            manager.updateAppWidget(id, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (ACTION_EMERGENCY.equals(intent.getAction())) {
            EmergencyLocator.locate(context);
        }
    }
}
