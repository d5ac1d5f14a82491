// Stand-in for ShareSDK's WeChat app-extend object (ShareSDK is served by no registry here): called members only.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
