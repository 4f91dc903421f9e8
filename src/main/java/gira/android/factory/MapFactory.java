/*
 * Creates one MapFacade over the given context and returns that same instance from each getFacade
 * call.
 */
package gira.android.factory;

import android.content.Context;

import gira.android.facade.MapFacade;

public class MapFactory implements GirandroidFactory {
	private final MapFacade facade;

	public MapFactory(Context context) {
		facade = new MapFacade(context);
	}

	@Override
	public Object getFacade() {
		return facade;
	}
}
