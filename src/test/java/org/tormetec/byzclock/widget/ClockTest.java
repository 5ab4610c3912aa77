/*
 * Walks a widget through its whole life under Robolectric: configuration, location entry with
 * validation, service redraw from each scheduled alarm, and removal of one of two providers.
 */
package org.tormetec.byzclock.widget;

import static android.appwidget.AppWidgetManager.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.widget.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.tormetec.byzclock.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class ClockTest {

	@Test
	public void configuredWidgetsShowTheClockUntilRemoved() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(getInstance(app));
		int small = widgets.createWidget(ClockWidget2x2.class, R.layout.widget);
		widgets.createWidget(ClockWidget4x4.class, R.layout.widget);
		ShadowActivity config = shadowOf(Robolectric.buildActivity(WidgetConfig.class, new Intent().putExtra(EXTRA_APPWIDGET_ID, small)).create().get());
		// The configuration screen starts an activity for a result; cancelling it must leave the
		// configuration without a result.
		Intent request = config.getNextStartedActivityForResult().intent;
		config.receiveResult(request, Activity.RESULT_CANCELED, null);
		Assert.assertNull(config.getResultIntent());
		LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
		TextView latitude = location.findViewById(R.id.latitude);
		// Saving with empty fields must flag the latitude field rather than finish.
		location.save(null);
		Assert.assertNotNull(latitude.getError());
		latitude.setText("41");
		location.<TextView>findViewById(R.id.longitude).setText("29");
		location.findViewById(R.id.save).performClick();
		// Feeding LocationActivity's result code back should make the configuration succeed for
		// the small widget's id.
		config.receiveResult(request, shadowOf(location).getResultCode(), null);
		Assert.assertEquals(small, config.getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, 0));
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		// Each alarm's saved intent is replayed into WidgetService, as the alarm would deliver it.
		for(ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Robolectric.buildService(WidgetService.class, shadowOf(alarm.operation).getSavedIntent()).startCommand(0, 1);
		}
		Assert.assertNotNull(((ImageView) widgets.getViewFor(small)).getDrawable());
		// After the small provider is disabled, exactly one alarm must remain.
		new ClockWidget2x2().onDisabled(app);
		Assert.assertEquals(1, alarms.getScheduledAlarms().size());
	}
}
