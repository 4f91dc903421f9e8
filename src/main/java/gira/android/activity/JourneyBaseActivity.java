/*
 * Sets up the journey screen layout, reads the subjects and current position from the starting
 * intent, and watches each touch for horizontal flings. Subclasses add tabs and override the fling
 * hooks, and tab activities read the shown subject through getCurrentSubject on their parent.
 */
package gira.android.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TabHost;

import gira.domain.GiraObject;

import java.util.ArrayList;

import wuhan.gira.android.R;

/**
 * Base of the journey screens: header buttons above tabs, the subjects handed in by the intent,
 * and horizontal flings turned into onFlingPrev (to the right) and onFlingNext (to the left).
 */
public class JourneyBaseActivity extends TabActivity {
	protected ArrayList<GiraObject> subjects;
	protected int currentIndex;
	private GestureDetector gestureDetector;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.journey_base);
		// Without this extra, subjects stays null and getCurrentSubject returns null.
		subjects = (ArrayList<GiraObject>) getIntent().getSerializableExtra("subjects");
		currentIndex = getIntent().getIntExtra("currentIndex", 0);
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Only mostly horizontal flings count: a drag from x 400 to 50 at a fixed y has
				// zero vertical speed, moves left and calls onFlingNext.
				if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY))
					return false;
				return e2.getX() > e1.getX() ? onFlingPrev() : onFlingNext();
			}
		});
	}

	public GiraObject getCurrentSubject() {
		return subjects == null ? null : subjects.get(currentIndex);
	}

	protected void addTab(String tag, String label, Drawable icon, Intent intent) {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(label, icon).setContent(intent));
	}

	protected boolean onFlingPrev() {
		return false;
	}

	protected boolean onFlingNext() {
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch the detector reports as handled is not passed on to the views.
		return gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
	}
}
