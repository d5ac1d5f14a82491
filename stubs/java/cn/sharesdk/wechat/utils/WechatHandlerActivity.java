// Stand-in for ShareSDK's WeChat handler (ShareSDK is served by no registry here): reads WeChat's
// request from the intent that started it and hands its message to the matching callback.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class WechatHandlerActivity extends Activity {
	public static final String EXTRA_COMMAND = "command";
	public static final String EXTRA_EXT_INFO = "extInfo";
	public static final int GET_MESSAGE = 3;
	public static final int SHOW_MESSAGE = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		WXMediaMessage msg = new WXMediaMessage();
		if (intent.hasExtra(EXTRA_EXT_INFO)) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
			msg.mediaObject = obj;
		}
		switch (intent.getIntExtra(EXTRA_COMMAND, 0)) {
			case GET_MESSAGE:
				onGetMessageFromWXReq(msg);
				break;
			case SHOW_MESSAGE:
				onShowMessageFromWXReq(msg);
				break;
		}
		finish();
	}

	public abstract void onGetMessageFromWXReq(WXMediaMessage msg);

	public abstract void onShowMessageFromWXReq(WXMediaMessage msg);
}
