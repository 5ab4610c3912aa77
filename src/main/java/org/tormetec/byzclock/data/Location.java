/*
 * Immutable coordinate pair passed between the database and its callers.
 */
package org.tormetec.byzclock.data;

public class Location {

	public final double latitude, longitude;

	public Location(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
