/*
 * Home-screen widget provider. On each update it gives every listed widget instance the
 * dialpad_widget layout, where a tap on widget_dialpad opens DialpadActivity.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.DialpadActivity;

public class DialpadWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        int i = 0;
        int N = ids.length;
        // Each id gets its own fresh RemoteViews, and each is pushed with updateAppWidget.
        while (i < N) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.dialpad_widget);
            // Request code 0, flags 0 and an equal intent on each pass mean every instance shares
            // one PendingIntent.
            views.setOnClickPendingIntent(R.id.widget_dialpad, PendingIntent.getActivity(context, 0, new Intent(context, DialpadActivity.class), 0));
            manager.updateAppWidget(ids[i], views);
            i++;
        }
    }

    /**
     * Nothing is set up when the first instance is added, and nothing is torn down when the last
     * one goes.
     */
    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
