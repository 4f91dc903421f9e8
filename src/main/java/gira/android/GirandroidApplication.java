/*
 * Builds a journey factory and a map factory when the application starts and hands them out by
 * name, so screens reach the facades through the application.
 */
package gira.android;

import android.app.Application;

import gira.android.factory.GirandroidFactory;
import gira.android.factory.JourneyFactory;
import gira.android.factory.MapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: creates the factories and hands them out by name.
 */
public class GirandroidApplication extends Application {
	private final Map<String, GirandroidFactory> factories = new HashMap<String, GirandroidFactory>();

	@Override
	public void onCreate() {
		super.onCreate();
		factories.put("JOURNEY_FACTORY", new JourneyFactory(this));
		factories.put("MAP_FACTORY", new MapFactory(this));
	}

	/**
	 * Null for any other name, or before onCreate runs.
	 */
	public GirandroidFactory getGirandroidFactory(String name) {
		return factories.get(name);
	}
}
