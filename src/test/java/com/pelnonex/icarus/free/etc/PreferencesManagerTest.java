/*
 * Checks PreferencesManager's defaults on an empty store. It then checks that each value set
 * through one instance is read by a second instance on the same context, so the values live in
 * SharedPreferences, not in the object.
 */
package com.pelnonex.icarus.free.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesManagerTest {
	@Test
	public void defaultsHoldAndStoredValuesComeBack() {
		Context context = RuntimeEnvironment.getApplication();
		PreferencesManager first = new PreferencesManager(context);
		// Defaults on an empty store: score -1, first check true, Hexaus score 0, attendance days
		// null.
		assertEquals(-1, first.getScore());
		assertTrue(first.isbFirstCheck());
		assertEquals(0, first.Hexaus_getScore());
		assertFalse(first.isbIapUser());
		assertFalse(first.isEncryption());
		assertNull(first.getAttendanceDays());
		assertEquals(0, first.getNattendanceDays());

		first.setScore(120);
		first.setbFirstCheck(false);
		first.Hexaus_setScore(7);
		first.setbIapUser(true);
		first.setEncryption(true);
		// The date is stored as the given string, not parsed.
		first.setAttendanceDays("2026-12-16");
		first.setNattendanceDays(3);
		PreferencesManager second = new PreferencesManager(context);
		assertEquals(120, second.getScore());
		assertFalse(second.isbFirstCheck());
		assertEquals(7, second.Hexaus_getScore());
		assertTrue(second.isbIapUser());
		assertTrue(second.isEncryption());
		assertEquals("2026-12-16", second.getAttendanceDays());
		assertEquals(3, second.getNattendanceDays());
		// The file is "Icarus", spelled differently in case from the "ICarus" file the renderer
		// uses, and the score key is "Score".
		assertEquals(120, context.getSharedPreferences("Icarus", Context.MODE_PRIVATE).getInt("Score", 0));
	}
}
