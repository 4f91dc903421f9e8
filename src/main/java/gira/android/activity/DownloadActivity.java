/*
 * Gathers the locations of a Journey, Day, Item or single Location passed as the subject extra and
 * shows two DownloadsTab tabs, one given clientStatus 3 and one 4, under custom indicators. Header
 * buttons are hidden, and the subject and the collected list are exposed through getters.
 */
package gira.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import gira.domain.Day;
import gira.domain.GiraObject;
import gira.domain.Item;
import gira.domain.Journey;
import gira.domain.Location;

import java.util.ArrayList;

import wuhan.gira.android.R;

public class DownloadActivity extends JourneyBaseActivity {
	private GiraObject subject = null;
	private ArrayList<Location> locations = new ArrayList<Location>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.download_management));
		subject = (GiraObject) getIntent().getSerializableExtra("subject");
		if (subject != null) {
			// Any other subject type, or no subject, leaves the list empty.
			if (subject instanceof Journey) {
				locations.addAll(((Journey) subject).getLocations());
			} else if (subject instanceof Day) {
				locations.addAll(((Day) subject).getLocations());
			} else if (subject instanceof Item) {
				locations.addAll(((Item) subject).getLocations());
			} else if (subject instanceof Location) {
				locations.add((Location) subject);
			}
		}
		
		findViewById(R.id.header_btns).setVisibility(View.GONE);
		
		//not downloaded yet
		Intent intent = new Intent(this, DownloadsTab.class);
		intent.putExtra("clientStatus", 3);
		addTab("indownloading",
				getResources().getString(R.string.indownloading),
				getResources().getDrawable(R.drawable.tab_not_downloaded),
				intent);

		// create the downloaded tab
		{
			Intent intent2 = new Intent(this, DownloadsTab.class);
			intent2.putExtra("clientStatus", 4);
			addTab("downloaded",
					getResources().getString(R.string.downloaded),
					getResources().getDrawable(R.drawable.tab_downloaded),
					intent2);
		}
	}
	
	@Override
	protected void addTab(String tag, String label, Drawable icon, Intent intent) {
		TabHost tabHost = getTabHost();
		
		// Inflating with a null root drops the layout parameters of the file's root view; the tab
		// widget supplies its own.
		View indicatorView = getLayoutInflater().inflate(R.layout.journey_tab_indicator, null);
		ImageView ivIcon = (ImageView) indicatorView.findViewById(R.id.ivIcon);
		ivIcon.setImageDrawable(icon);
		TextView tvLabel = (TextView) indicatorView.findViewById(R.id.tvLabel);
		tvLabel.setText(label);
		
		// Each tab runs its intent as embedded activity content.
		tabHost.addTab(tabHost.newTabSpec(tag)
				.setIndicator(indicatorView)
				.setContent(intent));
	}

	public GiraObject getSubject() {
		return subject;
	}

	/**
	 * Returns the list itself, so changes made by callers alter this activity's state.
	 */
	public ArrayList<Location> getLocations() {
		return locations;
	}

}
