/*
 * Shows the parent screen's current subject in the platform two-line list row layout.
 */
package gira.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import gira.domain.GiraObject;

/**
 * Tab content showing the current subject's name and comments.
 */
public class SummaryTab extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(android.R.layout.simple_list_item_2);
		// Any subject works here, since only the name and comments of the base entity are read.
		GiraObject subject = ((JourneyBaseActivity) getParent()).getCurrentSubject();
		((TextView) findViewById(android.R.id.text1)).setText(subject.getName());
		((TextView) findViewById(android.R.id.text2)).setText(subject.getComments());
	}
}
