/*
 * Shows the details of the enclosing tab host's current subject in an expandable list and, for a
 * Location subject, refreshes rows and reports download results through broadcasts. onCreate takes
 * the subject from the parent JourneyBaseActivity and builds the adapter; that step also creates
 * the two receivers, which onResume registers and onStop unregisters. A journey returned from a
 * GOTOITEACTIVITY request replaces the list by rebuilding the adapter.
 */
package gira.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.apps.analytics.easytracking.TrackedActivity;
import com.umeng.analytics.MobclickAgent;

import gira.android.GirandroidApplication;
import gira.android.facade.JourneyFacade;
import gira.android.facade.MapFacade;
import gira.android.factory.JourneyFactory;
import gira.android.view.DetailsListAdapter;
import gira.domain.GiraObject;
import gira.domain.Item;
import gira.domain.Journey;
import gira.domain.Location;

import wuhan.gira.android.R;

public class DetailsTab extends TrackedActivity {
	protected ExpandableListView detailsListView;
	private JourneyBaseActivity parentActivity;
	/**
	 * Id of the Location shown here; stays -1 unless the subject is a Location, and download
	 * broadcasts for other ids are ignored.
	 */
	private long wipLocationId = -1;
	public static final int GOTOITEACTIVITY = 289;
	public static final int GOTO_SYSTEM_VIDUO_PLAY = 531;
	private ProduceBitmapBroadcastReceiver createBitmapReceiver = null;
	private DownloadBroadcastReceiver downloadBroadcastReceiver = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		
		// Requires this activity to run as a tab inside a JourneyBaseActivity; any other parent
		// fails this cast.
		parentActivity = (JourneyBaseActivity) getParent();
		GiraObject subject = parentActivity.getCurrentSubject();
		initDetialsListAdapter(subject);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		{
			IntentFilter filter = new IntentFilter("wuhan.gira.intent.action.CREATE_BITMAP_COMPLETED");
			// Receivers exist only after a Location subject was loaded, so other subjects register
			// nothing.
			if(createBitmapReceiver != null) {
				registerReceiver(createBitmapReceiver, filter);
			}
		}
		
		{
			IntentFilter filter = new IntentFilter("wuhan.gira.intent.action.DOWNLOAD_LOCATION_DONE");
			if(downloadBroadcastReceiver != null) {
				registerReceiver(downloadBroadcastReceiver, filter);
			}
		}
		
		MobclickAgent.onResume(this);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}



	@Override
	protected void onStop() {
		super.onStop();
		if(createBitmapReceiver != null) {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; it is swallowed so onStop cannot crash.
			try {
				unregisterReceiver(createBitmapReceiver);
			} catch (IllegalArgumentException e) {
				//Ignore
			}
		}
		if(downloadBroadcastReceiver != null) {
			try {
				unregisterReceiver(downloadBroadcastReceiver);
			} catch (IllegalArgumentException e) {
				//Ignore
			}
		}
	}
	
	private void initDetialsListAdapter(GiraObject subject) {
		if (subject != null) {
			detailsListView = (ExpandableListView) findViewById(R.id.detailsList);
			detailsListView.setCacheColorHint(Color.TRANSPARENT);

			// init ListView adapter
			DetailsListAdapter adapter = new DetailsListAdapter(this, this,
					subject);
			detailsListView.setAdapter(adapter);
			// Items get a dashed line between groups, journeys between children with side padding;
			// other subject types keep the defaults.
			if (subject instanceof Item) {
				detailsListView.setDivider(getResources().getDrawable(
						R.drawable.dashedline));
			} else if (subject instanceof Journey) {
				detailsListView.setChildDivider(getResources().getDrawable(
						R.drawable.dashedline));
				detailsListView.setPadding(10, 0, 10, 0);
				//expand the first group
				if(adapter.getGroupCount() > 0) {
					detailsListView.expandGroup(0);
				}
			}

			// The adapter handles its own group and child clicks.
			detailsListView.setOnChildClickListener(adapter);
			detailsListView.setOnGroupClickListener(adapter);

			if (subject instanceof Location) {
				// expand the expand list
				detailsListView.expandGroup(0);
				detailsListView.expandGroup(1);
				// set listener
				createBitmapReceiver = new ProduceBitmapBroadcastReceiver();
				downloadBroadcastReceiver = new DownloadBroadcastReceiver();
				wipLocationId = subject.getId();
			}
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
		case GOTOITEACTIVITY:
			// Rebuilds the list for the returned journey; a non-OK result returns before
			// super.onActivityResult is called.
			if(resultCode == Activity.RESULT_OK){
				long journeyId = data.getLongExtra("journeyId", -1);
				JourneyFactory factory = (JourneyFactory) ((GirandroidApplication)getApplication()).getGirandroidFactory("JOURNEY_FACTORY");
				JourneyFacade facade = (JourneyFacade) factory.getFacade();
				Journey subject = facade.getJourney(journeyId);
				initDetialsListAdapter(subject);
				
			}else{
				return;
			}
			break;
		case GOTO_SYSTEM_VIDUO_PLAY:
			// Sends an intent_action_play_audioplay broadcast once the GOTO_SYSTEM_VIDUO_PLAY
			// request returns, whatever its result code.
			Intent i = new Intent();
			i.setAction("intent_action_play_audioplay");
			sendBroadcast(i);
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}



	private class ProduceBitmapBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if("wuhan.gira.intent.action.CREATE_BITMAP_COMPLETED".equals(intent.getAction())) {
				// notifyDataSetChanged makes the list query the adapter again so its rows are
				// redrawn.
				DetailsListAdapter adapter = (DetailsListAdapter) detailsListView.getExpandableListAdapter();
				if(adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
		
	}
	
	private class DownloadBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if("wuhan.gira.intent.action.DOWNLOAD_LOCATION_DONE".equals(intent.getAction())) {
				long id = intent.getLongExtra("id", -1);
				 MapFacade facade = (MapFacade) ((GirandroidApplication) getApplication()).getGirandroidFactory("MAP_FACTORY").getFacade();
				// Only downloads of the location shown here produce a toast.
				if(wipLocationId == id) {
					String name = "";
					Location location = facade.findLocationById(id);
					if(location != null) {
						// With a location named Lake the prefix is the location label, then [Lake]
						// and a space.
						name = getString(R.string.location) + "[" + location.getName() + "] ";
					}
					String errorMsg = intent.getStringExtra("error");
					// No error extra means success, so the completion text follows the prefix;
					// otherwise the error text itself follows it.
					if(TextUtils.isEmpty(errorMsg)) {
						errorMsg = name + getString(R.string.download_completed);
						Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplication(), name+ errorMsg, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		
	}

}
