/*
 * Runs the attendance table through insert, fetch, update and delete on one open SqliteManager.
 */
package com.pelnonex.icarus.free.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteManagerTest {
	@Test
	public void attendanceRowsAreStoredFetchedUpdatedAndDeleted() {
		SqliteManager db = new SqliteManager(RuntimeEnvironment.getApplication()).open();
		long first = db.insertRow("2026-12-15");
		long second = db.insertRow("2026-12-16");
		Cursor all = db.fetchAllRow();
		assertEquals(2, all.getCount());
		all.moveToFirst();
		// Column 0 holds the row id; the row inserted last comes first in fetchAllRow.
		assertEquals(second, all.getLong(0));
		all.close();
		// Column 1 holds the date string.
		assertEquals("2026-12-15", db.fetchRow(first).getString(1));
		assertTrue(db.updateRow(first, "2026-12-14"));
		assertEquals("2026-12-14", db.fetchRow(first).getString(1));
		assertTrue(db.deleteRow(second));
		// A second delete of the same id returns false, so the result tells whether a row was
		// removed.
		assertFalse(db.deleteRow(second));
		assertEquals(1, db.fetchRow().getCount());
		// Empties the table, and the test expects it can still be queried afterwards.
		db.deleteTable();
		assertEquals(0, db.fetchAllRow().getCount());
		db.close();
	}
}
