/*
 * Creates one JourneyFacade over the given context and returns that same instance from each
 * getFacade call.
 */
package gira.android.factory;

import android.content.Context;

import gira.android.facade.JourneyFacade;

public class JourneyFactory implements GirandroidFactory {
	private final JourneyFacade facade;

	public JourneyFactory(Context context) {
		facade = new JourneyFacade(context);
	}

	@Override
	public Object getFacade() {
		return facade;
	}
}
