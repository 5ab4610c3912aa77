/*
 * Lets the user enter a latitude and longitude, appends them as a Location row and finishes with
 * RESULT_OK.
 */
package org.tormetec.byzclock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.tormetec.byzclock.data.DatabaseAdapter;
import org.tormetec.byzclock.data.Location;

public class LocationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.location);
	}

	/**
	 * Both fields are read before the check so each bad field shows its own error; on failure the
	 * activity stays open without a result.
	 */
	public void save(View button) {
		Double latitude = this.read(R.id.latitude);
		Double longitude = this.read(R.id.longitude);
		if(latitude != null && longitude != null) {
			DatabaseAdapter database = DatabaseAdapter.getInstance(this);
			database.insertLocation(new Location(latitude, longitude));
			database.close();
			this.setResult(RESULT_OK);
			this.finish();
		}
	}

	/**
	 * Empty or non-numeric text, such as "", yields null and puts an error on the field.
	 */
	private Double read(int id) {
		EditText field = this.findViewById(id);
		try {
			return Double.valueOf(field.getText().toString());
		} catch(NumberFormatException e) {
			field.setError(this.getString(R.string.invalid));
			return null;
		}
	}
}
