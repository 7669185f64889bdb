/*
 * Carries a PanBankBind request. toData copies the values given to the setters into it, together
 * with the shared head and session. fromData keeps only the head of the reply, so respCode and
 * respDesc give the outcome.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.PanBankBind;

public class PanBindMessage extends BaseResponse {
	private String loginName;
	private String mobileNumber;
	private String mobileMac;
	private String pan;
	private String panType;
	private String pin;
	private String validDate;
	private String cvn2;
	private String isDefault;

	public PanBindMessage(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		PanBankBind data = new PanBankBind();
		// Any setter left uncalled leaves its field null, and MessageCodec.toXml then leaves that
		// element out of the message.
		writeHead(data);
		data.loginName = loginName;
		data.mobileNumber = mobileNumber;
		data.mobileMac = mobileMac;
		data.pan = pan;
		data.panType = panType;
		data.pin = pin;
		data.validDate = validDate;
		data.cvn2 = cvn2;
		data.isDefault = isDefault;
		return data;
	}

	@Override
	public void fromData(Data data) {
		// There is no cast, so a reply of any Data type is accepted and only its head is used.
		readHead(data);
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMobileMac(String mobileMac) {
		this.mobileMac = mobileMac;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setPanType(String panType) {
		this.panType = panType;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public void setCvn2(String cvn2) {
		this.cvn2 = cvn2;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
