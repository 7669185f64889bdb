/*
 * Builds the head that goes with every request: the given message name, the fixed version, the
 * session id current at the time of the call, and the device and subscriber ids, Android version
 * and model read through UiUtil.
 */
package com.unionpay.upomp.lthj.plugin.model;

import android.content.Context;

import unnamed.SessionHolder;
import unnamed.UiUtil;

/**
 * The head a request carries: the message name and the facts of the device.
 */
public class HeadData {
	public static final String VERSION = "1.0.0";

	public String application;
	public String version;
	public String sessionId;
	public String deviceId;
	public String subscriberId;
	public String osVersion;
	public String deviceModel;

	public static HeadData createHeadData(String application, Context context) {
		HeadData head = new HeadData();
		head.application = application;
		head.version = VERSION;
		// Only the value held now is copied in, so a later change to SessionHolder.sessionId does
		// not reach a head already built.
		head.sessionId = SessionHolder.sessionId;
		head.deviceId = UiUtil.getDeviceId(context);
		head.subscriberId = UiUtil.getSubscriberId(context);
		head.osVersion = UiUtil.getAndroidVersion();
		head.deviceModel = UiUtil.getDeviceModel();
		return head;
	}
}
