package gira.android.facade;

import android.content.Context;

import java.io.File;

import org.simpleframework.xml.core.Persister;

/**
 * Reads the objects that the app keeps as XML files in its files directory.
 */
public abstract class FileFacade {
	private final Context context;

	protected FileFacade(Context context) {
		this.context = context;
	}

	/**
	 * The object in the named file, or null when there is no such file.
	 */
	protected <T> T read(Class<T> type, String fileName) {
		File file = new File(context.getFilesDir(), fileName);
		if (!file.exists())
			return null;
		try {
			return new Persister().read(type, file);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
	}
}
