package cn.sharesdk.socialization.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// 启动应用的入口Activity
        // This is the app's own launcher intent, so a request from WeChat opens the app at its
        // normal entry activity.
        Intent iMsg = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iMsg);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Only app-extension messages show a toast with their extInfo. A null message, a message
		// without a media object or any other media type is ignored without notice.
		if (msg != null && msg.mediaObject != null 
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;

			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
