/*
 * Drives AWActivity under Robolectric and plays the renderer's caller itself. It seeds the
 * "ICarus" preferences with XML game data, builds the activity, calls the surface and frame
 * callbacks with a GL10 proxy and sends touch events to the view. One test reads the saved game
 * data after a touch-up and again after a pause and resume. The other checks that engine load
 * requests reach the view only while a listener is registered. The shared controller field lets
 * @After tear down whichever activity a test built.
 */
package com.pelnonex.icarus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start command: Robolectric launches the game, and the test plays the GPU's part. */
@RunWith(RobolectricTestRunner.class)
public class AWActivityTest {
	/**
	 * The handler answers every GL call with null, so draw calls are accepted and do nothing.
	 */
	private static final GL10 GPU = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
	private static final String SAVED = "<?xml version=\"1.0\"?><stage>7</stage>";

	private ActivityController<AWActivity> controller;

	@After
	public void close() {
		// In the first test the activity was paused and resumed again, so it is resumed when this
		// runs.
		controller.pause().stop().destroy();
	}

	@Test
	public void startTouchSaveAndReload() {
		controller = Robolectric.buildActivity(AWActivity.class);
		SharedPreferences prefs = controller.get().getSharedPreferences("ICarus", Context.MODE_PRIVATE);
		// Committed before setup(), because the renderer reads "gamedata" while the activity is
		// being created.
		prefs.edit().putString("gamedata", SAVED).commit();
		AWView view = controller.setup().get().mView;
		view.mRenderer.onSurfaceCreated(GPU, null);
		view.mRenderer.onSurfaceChanged(GPU, 800, 480);
		view.mRenderer.onDrawFrame(GPU);
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10.7f, 20.2f, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30.5f, 40.9f, 0));
		// Down and move leave the stored data alone; it is rewritten only on ACTION_UP.
		assertEquals(SAVED, prefs.getString("gamedata", null));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 31.9f, 41.1f, 0));
		String game = prefs.getString("gamedata", null);
		// Coordinates are cut to ints: the move at 30.5,40.9 gives touch="30,40" and the up at
		// 31.9,41.1 gives up="31,41". frames is 1 after the single onDrawFrame.
		assertTrue(game, game.contains(" width=\"800\" height=\"480\" frames=\"1\" reloads=\"0\" touch=\"30,40\" up=\"31,41\"><stage>7</stage>"));
		assertTrue(game.contains(" apk=\"" + controller.get().getApplicationInfo().sourceDir + "\""));
		assertTrue(prefs.getBoolean("encryption", false));
		// The test expects conf to be null once the data has been saved.
		assertNull(view.mRenderer.conf);

		// Pausing sets nStart to 1, so the next onSurfaceCreated counts as a reload: reloads goes
		// from 0 to 1 while frames stays 1, since no frame is drawn.
		controller.pause();
		view.mRenderer.onSurfaceCreated(GPU, null);
		controller.resume();
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 2f, 0));
		assertTrue(prefs.getString("gamedata", null).contains(" frames=\"1\" reloads=\"1\" "));
	}

	@Test
	public void engineEventsReachTheListenerOrAreDropped() throws Exception {
		controller = Robolectric.buildActivity(AWActivity.class).setup();
		AWView view = controller.get().mView;
		// OnRequestLoad is private and static, so it is reached by reflection and invoked with a
		// null receiver.
		Method onRequestLoad = Native.class.getDeclaredMethod("OnRequestLoad", int.class);
		onRequestLoad.setAccessible(true);
		// With no listener the event is dropped and bRequestLoad stays false.
		Native.setListener(null);
		onRequestLoad.invoke(null, 1);
		assertFalse(view.bRequestLoad);
		Native.setListener(controller.get());
		onRequestLoad.invoke(null, 1);
		assertTrue(view.bRequestLoad);
		view.onWindowFocusChanged(true);
		assertFalse(view.bRequestLoad);
	}
}
