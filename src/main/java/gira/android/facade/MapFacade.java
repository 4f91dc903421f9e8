package gira.android.facade;

import android.content.Context;

import gira.domain.Location;

public class MapFacade extends FileFacade {

	public MapFacade(Context context) {
		super(context);
	}

	/**
	 * The location kept as location_&lt;id&gt;.xml, or null.
	 */
	public Location findLocationById(long id) {
		return read(Location.class, "location_" + id + ".xml");
	}
}
