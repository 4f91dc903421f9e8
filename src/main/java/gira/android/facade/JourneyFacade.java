package gira.android.facade;

import android.content.Context;

import gira.domain.Journey;

public class JourneyFacade extends FileFacade {

	public JourneyFacade(Context context) {
		super(context);
	}

	/**
	 * The journey kept as journey_&lt;id&gt;.xml, or null.
	 */
	public Journey getJourney(long id) {
		return read(Journey.class, "journey_" + id + ".xml");
	}
}
