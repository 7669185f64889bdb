package com.unionpay.upomp.lthj.plugin.model;

/**
 * One message to or from the gateway: the head every message carries. Each message adds its own
 * public String fields; the wire form holds every public String field by its name.
 */
public class Data {
	/**
	 * Every message inherits these head fields. A public String field added here goes into the
	 * wire form of every message.
	 */
	public String application;
	public String version;
	public String sessionId;
	public String deviceId;
	public String subscriberId;
	public String osVersion;
	public String deviceModel;
	public String respCode;
	public String respDesc;
}
