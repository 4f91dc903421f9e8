/*
 * Shows one Day from the inherited subjects list as a tabbed screen titled with its travel date,
 * and lets the user fling between neighbouring entries. onCreate reads the entry at currentIndex,
 * adds summary, details and location tabs, then hides every header button. Each fling starts a
 * fresh DayActivity with the same list and a shifted index and finishes the current one, so the
 * screen is replaced rather than stacked.
 */
package gira.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import gira.domain.Day;

import java.text.SimpleDateFormat;

import wuhan.gira.android.R;

public class DayActivity extends JourneyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The cast requires the entry at currentIndex to be a Day; the null check only covers a
		// null entry, not another type.
		Day day = (Day) subjects.get(currentIndex);
		if (day != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Formats the travel date as four-digit year, two-digit month and day joined by
			// hyphens.
			setTitle(sdf.format(day.getTravelDate()));
			
			//create the summary activity
			{
				Intent intent = new Intent(this, SummaryTab.class);
				addTab("summary", getResources().getString(R.string.summary), 
						getResources().getDrawable(R.drawable.tab_summary), 
						intent);
			}
			
			//create the details activity
			{
				Intent intent = new Intent(this, DetailsTab.class);
				addTab("details", getResources().getString(R.string.details), 
						getResources().getDrawable(R.drawable.tab_details), 
						intent);
			}
			{
				Intent intent = new Intent(this, LocationsTab.class);
				addTab("location", getResources().getString(R.string.location), 
						getResources().getDrawable(R.drawable.tab_location), 
						intent);
			}
		}
		
		//init the header buttons

		LinearLayout ivDownload = (LinearLayout) findViewById(R.id.btnDownload);
		LinearLayout ivTeamMember = (LinearLayout) findViewById(R.id.btnTeamMember);
		
		LinearLayout ivHandDrawing = (LinearLayout) findViewById(R.id.btnHandDrawing);
		
		LinearLayout ivSync = (LinearLayout) findViewById(R.id.btnSync);
		
		LinearLayout ivEdit = (LinearLayout) findViewById(R.id.btnEdit);
		
		LinearLayout ivGoogleMap = (LinearLayout) findViewById(R.id.btnGoogleMap);
		
		//hide all header buttons
		ivDownload.setVisibility(View.GONE);
		ivTeamMember.setVisibility(View.GONE);
		ivHandDrawing.setVisibility(View.GONE);
		ivSync.setVisibility(View.GONE);
		ivEdit.setVisibility(View.GONE);
		ivGoogleMap.setVisibility(View.GONE);
	}

	@Override
	protected boolean onFlingPrev() {
		// Moving back needs an index above zero; with currentIndex 2 the new activity opens on
		// entry 1.
		if (subjects != null && currentIndex > 0) {
			if (subjects.size() > (currentIndex - 1)) {
				Intent intent = new Intent(this, DayActivity.class);
				intent.putExtra("subjects", subjects);
				intent.putExtra("currentIndex", currentIndex - 1);
				startActivity(intent);
				finish();
				return true;
			}
		}
		return super.onFlingPrev();
	}

	@Override
	protected boolean onFlingNext() {
		// With three subjects and currentIndex 2, the test 3 > 3 fails, so the fling is handed to
		// the superclass.
		if (subjects != null && subjects.size() > (currentIndex + 1)) {
			Intent intent = new Intent(this, DayActivity.class);
			intent.putExtra("subjects", subjects);
			intent.putExtra("currentIndex", currentIndex + 1);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onFlingNext();
	}

}
