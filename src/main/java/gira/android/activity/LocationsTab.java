/*
 * Lists by name the locations of the day shown by the parent screen.
 */
package gira.android.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import gira.domain.Day;
import gira.domain.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab content listing the current day's locations by name.
 */
public class LocationsTab extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent must be a JourneyBaseActivity showing a Day, or the casts fail.
		Day day = (Day) ((JourneyBaseActivity) getParent()).getCurrentSubject();
		List<String> names = new ArrayList<String>();
		// Order follows the items, and a location held by two items shows twice.
		for (Location location : day.getLocations()) {
			names.add(location.getName());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
