// Stand-in for ShareSDK's WeChat message (ShareSDK is served by no registry here): called members only.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
