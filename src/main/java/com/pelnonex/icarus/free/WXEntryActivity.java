/*
 * Handles requests from WeChat through ShareSDK's handler activity. A "get message" request opens
 * the app at its launcher entry. A "show message" request carrying app-extend data shows that
 * data's extInfo in a short toast.
 */
package com.pelnonex.icarus.free;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

  @Override
  public void onGetMessageFromWXReq(WXMediaMessage msg) {
    Intent iMsg = getPackageManager().getLaunchIntentForPackage(getPackageName());
    startActivity(iMsg);
  }

  @Override
  public void onShowMessageFromWXReq(WXMediaMessage msg) {
    // Any other kind of media object, or a missing message, is ignored without feedback.
    if (msg != null && msg.mediaObject != null
        && (msg.mediaObject instanceof WXAppExtendObject)) {
      WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;

      Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
    }
  }

}
