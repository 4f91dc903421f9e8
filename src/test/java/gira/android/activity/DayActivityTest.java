/*
 * Robolectric tests of the day screen and its tabs. Helpers build days and locations, start a
 * DayActivity with those days as intent subjects, attach a tab activity to a parent, and drive a
 * fling through dispatchTouchEvent. The tests then check the title, tabs, header buttons, fling
 * navigation and the summary and locations tabs.
 */
package gira.android.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import gira.domain.Day;
import gira.domain.GiraObject;
import gira.domain.Item;
import gira.domain.Location;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTabHost;

import wuhan.gira.android.R;

@RunWith(RobolectricTestRunner.class)
public class DayActivityTest {

	static Location location(long id, String name, int clientStatus) {
		Location location = new Location();
		location.setId(id);
		location.setName(name);
		location.setClientStatus(clientStatus);
		return location;
	}

	/**
	 * Each day gets the same comment and one item holding all the given locations, so the
	 * locations tab sees them all.
	 */
	static Day day(int dayOfMonth, Location... locations) {
		Day day = new Day();
		day.setName("第" + dayOfMonth + "天");
		day.setComments("游览武汉");
		// The calendar month is zero-based, so 4 is the fifth month; the title check depends on
		// it.
		day.setTravelDate(new GregorianCalendar(2026, 4, dayOfMonth).getTime());
		Item item = new Item();
		item.setName("东湖");
		for (Location location : locations)
			item.getLocations().add(location);
		day.getItems().add(item);
		return day;
	}

	static DayActivity start(int currentIndex, Day... days) {
		ArrayList<GiraObject> subjects = new ArrayList<GiraObject>();
		for (Day day : days)
			subjects.add(day);
		// The subjects list goes in as a Serializable extra, matching how JourneyBaseActivity
		// reads it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayActivity.class)
				.putExtra("subjects", subjects).putExtra("currentIndex", currentIndex);
		// setup runs create, start, post-create, resume and visible, so the tabs exist when the
		// test reads them.
		return Robolectric.buildActivity(DayActivity.class, intent).setup().get();
	}

	/** Builds a tab activity of the given day screen. */
	static <T extends android.app.Activity> ActivityController<T> tab(Class<T> type, android.app.Activity parent,
			Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// The parent must be set before setup, because the tab reads getParent in onCreate.
		shadowOf(controller.get()).setParent(parent);
		return controller.setup();
	}

	private static void fling(DayActivity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// All three events share y 100, so vertical speed is zero and only the x movement decides
		// the direction.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void showsTheDayWithThreeTabsAndNoHeaderButtons() {
		DayActivity activity = start(1, day(1), day(2));
		// Index 1 is the second day, so the title is that day's travel date.
		assertEquals("2026-05-02", activity.getTitle().toString());
		ShadowTabHost tabs = shadowOf(activity.getTabHost());
		assertEquals("概要", shadowOf(tabs.getSpecByTag("summary")).getIndicatorLabel());
		assertEquals(DetailsTab.class.getName(),
				shadowOf(tabs.getSpecByTag("details")).getContentAsIntent().getComponent().getClassName());
		assertNotNull(shadowOf(tabs.getSpecByTag("location")).getIndicatorIcon());
		// The day screen is expected to hide all six header buttons.
		for (int id : new int[] { R.id.btnDownload, R.id.btnTeamMember, R.id.btnHandDrawing, R.id.btnSync,
				R.id.btnEdit, R.id.btnGoogleMap })
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
	}

	@Test
	public void flingOpensTheNeighbouringDayUntilAnEnd() {
		DayActivity activity = start(1, day(1), day(2), day(3));
		// From index 1 of three, a leftward fling starts the screen for index 2 and finishes this
		// one.
		fling(activity, 400, 50);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, next.getIntExtra("currentIndex", -1));
		assertTrue(activity.isFinishing());

		activity = start(1, day(1), day(2), day(3));
		fling(activity, 50, 400);
		assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("currentIndex", -1));

		// At index 0 a rightward fling has no earlier day, so nothing starts and the screen stays
		// open.
		activity = start(0, day(1), day(2));
		fling(activity, 50, 400);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void summaryTabShowsNameAndComments() {
		DayActivity activity = start(0, day(1));
		SummaryTab tab = tab(SummaryTab.class, activity, new Intent()).get();
		assertEquals("第1天", ((TextView) tab.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("游览武汉", ((TextView) tab.findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void locationsTabListsTheDaysLocations() {
		// One location with status 0 gives a one-row list showing its name.
		DayActivity activity = start(0, day(1, location(1, "南门", 0)));
		ListView list = tab(LocationsTab.class, activity, new Intent()).get().getListView();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("南门", list.getAdapter().getItem(0));
	}
}
