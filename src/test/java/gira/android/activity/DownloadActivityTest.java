/*
 * Robolectric tests that launch DownloadActivity with a two-day Journey in the "subject" extra,
 * then check how it gathers that journey's locations into status tabs. start() builds the same
 * journey for every test: three locations, one with value 3 and two with value 4. The tabs filter
 * on that value through their "clientStatus" extra. The day, location and tab helpers come from
 * DayActivityTest.
 */
package gira.android.activity;

import static gira.android.activity.DayActivityTest.day;
import static gira.android.activity.DayActivityTest.location;
import static gira.android.activity.DayActivityTest.tab;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import gira.domain.Journey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

import wuhan.gira.android.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

	/**
	 * The third argument of location is the value the tabs filter on. 南门 has 3, while 北门 and 东门
	 * have 4, so the clientStatus 4 tab should list two names and the clientStatus 3 tab one.
	 */
	private DownloadActivity start() {
		Journey journey = new Journey();
		journey.getDays().add(day(1, location(1, "南门", 3), location(2, "北门", 4)));
		journey.getDays().add(day(2, location(3, "东门", 4)));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
				.putExtra("subject", journey);
		return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
	}

	@Test
	public void gathersLocationsIntoTwoTabs() {
		DownloadActivity activity = start();
		// Three means the locations of both days are flattened into one list: two from day 1 plus
		// one from day 2.
		assertEquals(3, activity.getLocations().size());
		assertEquals("下载管理", activity.getTitle().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.header_btns).getVisibility());
		ShadowTabHost tabs = shadowOf(activity.getTabHost());
		View indicator = shadowOf(tabs.getSpecByTag("indownloading")).getIndicatorAsView();
		assertEquals("下载中", ((TextView) indicator.findViewById(R.id.tvLabel)).getText().toString());
		// getIntExtra falls back to 0, so a missing extra would fail this check rather than pass
		// silently.
		assertEquals(4, shadowOf(tabs.getSpecByTag("downloaded")).getContentAsIntent().getIntExtra("clientStatus", 0));
	}

	@Test
	public void downloadsTabListsLocationsOfItsStatus() {
		DownloadActivity activity = start();
		Intent intent = new Intent().putExtra("clientStatus", 4);
		// tab builds a DownloadsTab against the running activity with the given intent, so its
		// adapter sees only the locations whose value equals clientStatus.
		ListAdapter adapter = tab(DownloadsTab.class, activity, intent).get().getListAdapter();
		assertEquals(2, adapter.getCount());
		// The order of the two status-4 names is not fixed, so the first item is accepted if it is
		// either one.
		assertTrue("北门东门".contains((String) adapter.getItem(0)));
		intent = new Intent().putExtra("clientStatus", 3);
		adapter = tab(DownloadsTab.class, activity, intent).get().getListAdapter();
		assertEquals("南门", adapter.getItem(0));
	}
}
