/*
 * Loads the newest stored location, draws a ClockView into a bitmap and pushes it to all widgets
 * of the provider class named by the intent's "class" extra, then stops.
 */
package org.tormetec.byzclock.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.util.Calendar;

import org.tormetec.byzclock.R;
import org.tormetec.byzclock.data.DatabaseAdapter;
import org.tormetec.byzclock.data.Location;
import org.tormetec.byzclock.view.ClockView;

public class WidgetService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DatabaseAdapter database = DatabaseAdapter.getInstance(this);
		Location current = database.selectCurrentLocation();
		database.close();
		ClockView clock = new ClockView(this);
		clock.setImageResource(R.drawable.clock);
		if(current != null) {
			Calendar now = Calendar.getInstance(), day = (Calendar) now.clone(), sunset;
			// Starts with today's sunset and steps back a day while that sunset is still ahead,
			// ending on the most recent sunset not after now.
			do {
				sunset = SunriseSunsetCalculator.getSunset(current.latitude, current.longitude, now.getTimeZone(), day, -0.8333);
				day.add(Calendar.DATE, -1);
			} while(sunset.after(now));
			// Elapsed time since that sunset in two-minute units, offset by -90; e.g. three hours
			// after sunset gives 10800000 / 120000 - 90 = 0.
			clock.setTag(-90 + (now.getTimeInMillis() - sunset.getTimeInMillis()) / 120000f);
		}
		// Laid out by hand because the view is never attached, so the drawing cache has a size.
		clock.layout(0, 0, 300, 300);
		clock.buildDrawingCache();
		RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.widget);
		views.setImageViewBitmap(R.id.clock, clock.getDrawingCache());
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, intent.getStringExtra("class"))), views);
		this.stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
