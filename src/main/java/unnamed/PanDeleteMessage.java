/*
 * Holds the fields of a card deletion request, filled through the setters. toData writes the
 * shared head into a new PanDelete and then copies loginName, mobileNumber, bindId, pan and
 * deleteFlag into it. fromData reads only the reply's head, so no reply fields are kept. Any field
 * never set is sent as null.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.PanDelete;

public class PanDeleteMessage extends BaseResponse {
	private String loginName;
	private String mobileNumber;
	private String bindId;
	private String pan;
	private String deleteFlag;

	public PanDeleteMessage(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		PanDelete data = new PanDelete();
		writeHead(data);
		data.loginName = loginName;
		data.mobileNumber = mobileNumber;
		data.bindId = bindId;
		data.pan = pan;
		data.deleteFlag = deleteFlag;
		return data;
	}

	@Override
	public void fromData(Data data) {
		readHead(data);
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setBindId(String bindId) {
		this.bindId = bindId;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
