package gira.android.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import gira.domain.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab content listing by name the download screen's locations whose clientStatus is the one the
 * intent gives.
 */
public class DownloadsTab extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int clientStatus = getIntent().getIntExtra("clientStatus", -1);
		List<String> names = new ArrayList<String>();
		for (Location location : ((DownloadActivity) getParent()).getLocations()) {
			if (location.getClientStatus() == clientStatus) {
				names.add(location.getName());
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
