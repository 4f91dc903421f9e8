package gira.android.factory;

/**
 * A factory of the application, found by name; its facade does the work.
 */
public interface GirandroidFactory {
	Object getFacade();
}
