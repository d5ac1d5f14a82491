/*
 * Checks that DataManager's singleton comes back from "setting.dat" after a restart. The private
 * uniqueInstance is cleared by reflection to imitate a fresh process. An instance holding one
 * friend is saved, and getInstance(context) must then return a new object read from the file, not
 * a newly constructed one.
 */
package com.pelnonex.icarus.free.etc;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
	@Test
	public void savedInstanceIsReadBackOnAFreshStart() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Field holder = DataManager.class.getDeclaredField("uniqueInstance");
		holder.setAccessible(true);
		// Cleared first, so an instance left by earlier code in the same process is not reused.
		holder.set(null, null);
		DataManager saved = DataManager.getInstance(context);
		saved.get_FriendInfo().add(new DataManagerStructure.FriendInfo("id", "nick", "img", 10));
		saved.saveInstanceData(context);
		assertTrue(context.getFileStreamPath("setting.dat").length() > 0);

		holder.set(null, null);
		DataManager loaded = DataManager.getInstance(context);
		assertNotSame(saved, loaded);
		// The no-argument getInstance returns the instance that the context overload loaded.
		assertSame(loaded, DataManager.getInstance());
		// Read from the file, not built: the constructor, which makes the friend list, did not run.
		Field friends = DataManager.class.getDeclaredField("_FriendInfo");
		friends.setAccessible(true);
		assertNull(friends.get(loaded));
		// The getter still gives an empty list while the field is null, and the friend added
		// before saving is not read back.
		assertTrue(loaded.get_FriendInfo().isEmpty());
	}
}
