/*
 * Configures a newly added widget. If the database holds no current location, the location picker
 * opens first. Once a location exists, the widget id is returned with RESULT_OK so the host keeps
 * the widget. A cancelled picker finishes the activity without an OK result.
 */
package org.tormetec.byzclock.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import org.tormetec.byzclock.LocationActivity;
import org.tormetec.byzclock.data.DatabaseAdapter;
import org.tormetec.byzclock.data.Location;

public class WidgetConfig extends Activity {
    
	private final int REQUEST_LOCATION = 123;
	
	private DatabaseAdapter database;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.database = DatabaseAdapter.getInstance(this);
		this.database.openRead();
		Location current = this.database.selectCurrentLocation();
		this.database.close();
		// Ask for a location first if none is selected yet
		if(current == null) {
			Intent request = new Intent(this, LocationActivity.class);
			this.startActivityForResult(request, REQUEST_LOCATION);
		} else {
			this.endConfig();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case REQUEST_LOCATION:
			if(resultCode == RESULT_OK) {
				this.endConfig();
			}
			// Also runs after endConfig, which has already called finish.
			finish();
			break;
		}
	}
	
	private void endConfig() {
		
		// The host passes the id in the launching intent; if it is absent, INVALID_APPWIDGET_ID is
		// sent back instead.
		int id = this.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		
		Intent result = new Intent();
		result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		setResult(RESULT_OK, result);
		finish();
	}
	
}
