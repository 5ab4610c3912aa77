package org.tormetec.byzclock.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Subclasses add nothing; only their class name differs, and that name is sent in the service
 * intent.
 */
public abstract class ClockWidget extends AppWidgetProvider {

	/** Intent for the service */
	private PendingIntent service = null;

	/** Rate of update in milliseconds */
	private final int RATE = 10000;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Get the AlarmManager Service
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Create an intent to trigger the service
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		Intent intent = new Intent(context, WidgetService.class);
		intent.putExtra("class", this.getClass().getName());
		if(service == null) {
			service = PendingIntent.getService(context, this.getClass().getName().hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
		// Set this alarm to match the rate variable set above
		manager.setRepeating(AlarmManager.RTC, now.getTimeInMillis(), RATE, service);
	}

	@Override
	public void onDisabled(Context context) {
		// Get the AlarmManager service
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Cancel the intent that triggers the service
		manager.cancel(PendingIntent.getService(context, this.getClass().getName().hashCode(), new Intent(context, WidgetService.class), 0));
	}
}
