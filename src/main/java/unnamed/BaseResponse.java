package unnamed;

import android.text.TextUtils;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.HeadData;

/**
 * One exchange with the gateway: toData gives the message to send, fromData reads the reply.
 * msgType is the number the screens dispatch replies on.
 */
public abstract class BaseResponse {
	public String respCode;
	public String respDesc;
	public int msgType;
	private HeadData headData;

	public BaseResponse(int msgType) {
		this.msgType = msgType;
	}

	public void setHeadData(HeadData headData) {
		this.headData = headData;
	}

	public abstract Data toData();

	public abstract void fromData(Data data);

	/**
	 * Copies the device head into the message only when one was set; the session id is always
	 * written.
	 */
	protected void writeHead(Data data) {
		if (headData != null) {
			data.application = headData.application;
			data.version = headData.version;
			data.deviceId = headData.deviceId;
			data.subscriberId = headData.subscriberId;
			data.osVersion = headData.osVersion;
			data.deviceModel = headData.deviceModel;
		}
		// The session of the moment of sending, which an earlier reply may have changed.
		data.sessionId = SessionHolder.sessionId;
	}

	/**
	 * A reply with an empty or missing session id keeps the current session instead of clearing
	 * it.
	 */
	protected void readHead(Data data) {
		respCode = data.respCode;
		respDesc = data.respDesc;
		if (!TextUtils.isEmpty(data.sessionId)) {
			SessionHolder.sessionId = data.sessionId;
		}
	}
}
