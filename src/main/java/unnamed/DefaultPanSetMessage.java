/*
 * Sends a DefaultPanSet request built from the setters' values plus the shared head and session.
 * Only the head of the reply is read, so respCode and respDesc carry the outcome.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.DefaultPanSet;

public class DefaultPanSetMessage extends BaseResponse {
	private String loginName;
	private String mobileNumber;
	private String bindId;
	private String panType;
	private String pan;

	public DefaultPanSetMessage(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		DefaultPanSet data = new DefaultPanSet();
		writeHead(data);
		data.loginName = loginName;
		data.mobileNumber = mobileNumber;
		data.bindId = bindId;
		data.panType = panType;
		data.pan = pan;
		return data;
	}

	@Override
	public void fromData(Data data) {
		// There is no cast here, so a reply of any Data type is accepted.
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

	public void setPanType(String panType) {
		this.panType = panType;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
}
