/*
 * Starts both WeChat entry activities, the app's own and the one in
 * cn.sharesdk.socialization.wxapi, with intents that the WechatHandlerActivity stub turns into
 * callbacks. GET_MESSAGE must open AWActivity. SHOW_MESSAGE must toast the ext info text and show
 * nothing when no ext info is sent.
 */
package com.pelnonex.icarus.free;

import static cn.sharesdk.wechat.utils.WechatHandlerActivity.EXTRA_COMMAND;
import static cn.sharesdk.wechat.utils.WechatHandlerActivity.EXTRA_EXT_INFO;
import static cn.sharesdk.wechat.utils.WechatHandlerActivity.GET_MESSAGE;
import static cn.sharesdk.wechat.utils.WechatHandlerActivity.SHOW_MESSAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Test
	public void bothEntriesOpenTheGameOrToastExtInfo() {
		for (Class<? extends Activity> entry : Arrays.asList(WXEntryActivity.class,
				cn.sharesdk.socialization.wxapi.WXEntryActivity.class)) {
			Activity get = start(entry, GET_MESSAGE, null);
			assertEquals(AWActivity.class.getName(), shadowOf(get).getNextStartedActivity().getComponent().getClassName());
			start(entry, SHOW_MESSAGE, "stage 7");
			assertEquals("stage 7", ShadowToast.getTextOfLatestToast());
			// The toast count is compared instead of the latest text, because the latest toast
			// would still read "stage 7" from the step before.
			int shown = ShadowToast.shownToastCount();
			start(entry, SHOW_MESSAGE, null);
			assertEquals(shown, ShadowToast.shownToastCount());
		}
	}

	private Activity start(Class<? extends Activity> entry, int command, String extInfo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtra(EXTRA_COMMAND, command);
		// The extra is left out rather than put as null, so the stub builds a message with no
		// mediaObject.
		if (extInfo != null) {
			intent.putExtra(EXTRA_EXT_INFO, extInfo);
		}
		// setup() runs onCreate, where the stub dispatches the command and finishes the activity.
		return Robolectric.buildActivity(entry, intent).setup().get();
	}
}
