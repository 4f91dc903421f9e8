/*
 * Robolectric tests of the details tab for each kind of subject. Each test hosts the tab under a
 * plain JourneyBaseActivity whose only subject is the one under test. It then checks the
 * expandable list, the results from screens the tab starts, and the tab's reaction to broadcasts.
 * Journeys and locations saved through Simple XML into the files directory give the tab something
 * to reload.
 */
package gira.android.activity;

import static gira.android.activity.DayActivityTest.day;
import static gira.android.activity.DayActivityTest.location;
import static gira.android.activity.DayActivityTest.tab;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import gira.domain.GiraObject;
import gira.domain.Journey;
import gira.domain.Location;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simpleframework.xml.core.Persister;

import wuhan.gira.android.R;

@RunWith(RobolectricTestRunner.class)
public class DetailsTabTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ActivityController<DetailsTab> details(GiraObject subject) {
		ArrayList<GiraObject> subjects = new ArrayList<GiraObject>();
		subjects.add(subject);
		Intent intent = new Intent(app, JourneyBaseActivity.class).putExtra("subjects", subjects);
		// currentIndex defaults to 0, so the single subject becomes the parent's current subject.
		Activity parent = Robolectric.buildActivity(JourneyBaseActivity.class, intent).setup().get();
		return tab(DetailsTab.class, parent, new Intent());
	}

	private static ExpandableListView list(Activity tab) {
		return (ExpandableListView) tab.findViewById(R.id.detailsList);
	}

	private void save(Object value, String fileName) throws Exception {
		// Writes into the same files directory that FileFacade reads from.
		new Persister().write(value, new File(app.getFilesDir(), fileName));
	}

	private static Journey journey(int days) {
		Journey journey = new Journey();
		// Day i holds a single location whose id is i.
		for (int i = 1; i <= days; i++)
			journey.getDays().add(day(i, location(i, "门" + i, 0)));
		return journey;
	}

	@Test
	public void journeyShowsDaysWithItemsFirstExpanded() {
		ActivityController<DetailsTab> controller = details(journey(2));
		ExpandableListView list = list(controller.get());
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertTrue(list.isGroupExpanded(0));
		assertFalse(list.isGroupExpanded(1));
		// Child 0 of group 1 is the second day's only item, named by the day helper.
		assertEquals("东湖", ((GiraObject) adapter.getChild(1, 0)).getName());
		// Pausing and stopping runs the tab through the rest of its lifecycle after the checks.
		controller.pause().stop();
	}

	@Test
	public void dayAndItemShowTheirLocations() {
		ExpandableListAdapter adapter = list(details(day(1, location(4, "南门", 0))).get()).getExpandableListAdapter();
		// For a Day subject the groups are items, so the first child is the location.
		assertEquals("南门", ((GiraObject) adapter.getChild(0, 0)).getName());

		adapter = list(details(day(1, location(4, "南门", 0)).getItems().get(0)).get()).getExpandableListAdapter();
		// For an Item subject, the locations themselves are the groups.
		assertEquals(1, adapter.getGroupCount());
		assertEquals("南门", ((GiraObject) adapter.getGroup(0)).getName());
	}

	@Test
	public void locationShowsCommentsAndPropsExpanded() {
		Location location = location(5, "南门", 0);
		location.setComments("正门");
		// Two props lines give two rows in the second group, and the child at 1 is the second
		// line.
		location.setProps("开放=8:00\n票价=80");
		ExpandableListView list = list(details(location).get());
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
		// The first group heading is the location_comments string resource.
		assertEquals("简介", adapter.getGroup(0));
		assertEquals("正门", adapter.getChild(0, 0));
		assertEquals(2, adapter.getChildrenCount(1));
		assertEquals("票价=80", adapter.getChild(1, 1));
	}

	@Test
	public void itemScreenResultReloadsTheJourney() throws Exception {
		// The saved file uses the journey_<id>.xml name that JourneyFacade reads, here for id 7.
		save(journey(3), "journey_7.xml");
		DetailsTab tab = details(journey(1)).get();
		tab.onActivityResult(DetailsTab.GOTOITEACTIVITY, Activity.RESULT_CANCELED, new Intent().putExtra("journeyId", 7L));
		// A cancelled result leaves the one-day journey shown; only an OK result loads the three
		// saved days.
		assertEquals(1, list(tab).getExpandableListAdapter().getGroupCount());
		tab.onActivityResult(DetailsTab.GOTOITEACTIVITY, Activity.RESULT_OK, new Intent().putExtra("journeyId", 7L));
		assertEquals(3, list(tab).getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void videoPlayerResultBroadcastsAudioPlay() {
		DetailsTab tab = details(journey(1)).get();
		// The result intent may be null for this request code.
		tab.onActivityResult(DetailsTab.GOTO_SYSTEM_VIDUO_PLAY, Activity.RESULT_OK, null);
		assertEquals("intent_action_play_audioplay", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void locationBroadcastsRefreshAndToast() throws Exception {
		// Saved under the location_<id>.xml name that MapFacade reads, for the same id the tab
		// shows.
		save(location(5, "南门", 0), "location_5.xml");
		DetailsTab tab = details(location(5, "南门", 0)).get();
		// An array lets the anonymous observer set a flag the test can read.
		boolean[] changed = { false };
		list(tab).getExpandableListAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changed[0] = true;
			}
		});
		app.sendBroadcast(new Intent("wuhan.gira.intent.action.CREATE_BITMAP_COMPLETED"));
		// Idling the main looper delivers the pending broadcast before the check.
		ShadowLooper.idleMainLooper();
		assertTrue(changed[0]);

		Intent done = new Intent("wuhan.gira.intent.action.DOWNLOAD_LOCATION_DONE");
		// A download-done broadcast for another id must not show a toast.
		app.sendBroadcast(new Intent(done).putExtra("id", 6L));
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getTextOfLatestToast());
		// For the shown id the toast names the location; an error extra replaces the completion
		// text.
		app.sendBroadcast(new Intent(done).putExtra("id", 5L));
		ShadowLooper.idleMainLooper();
		assertEquals("地点[南门] 下载完成", ShadowToast.getTextOfLatestToast());
		app.sendBroadcast(new Intent(done).putExtra("id", 5L).putExtra("error", "网络错误"));
		ShadowLooper.idleMainLooper();
		assertEquals("地点[南门] 网络错误", ShadowToast.getTextOfLatestToast());
	}
}
