/*
 * Checks that PROPMAP maps lowercase file extensions to MIME types and that lookups are
 * case-sensitive.
 */
package gira.domain.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class MediaMimeTypeTest {

	@Test
	public void mapsExtensionToMimeType() {
		assertEquals("image/jpeg", MediaMimeType.PROPMAP.get("jpg"));
		assertEquals("video/mp4", MediaMimeType.PROPMAP.get("mp4"));
		assertNull(MediaMimeType.PROPMAP.get("JPG"));
	}
}
