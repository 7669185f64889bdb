/*
 * Collects a change-of-mobile request through its setters. toData writes the shared head and
 * copies loginName, password, both mobile numbers and mobileMac into a new UpdateMobileNumber.
 * fromData reads only the reply's head, and any unset field is sent as null.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.UpdateMobileNumber;

public class UpdateMobileNumberRequest extends BaseResponse {
	private String loginName;
	private String password;
	private String mobileNumber;
	private String newMobileNumber;
	private String mobileMac;

	public UpdateMobileNumberRequest(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		UpdateMobileNumber data = new UpdateMobileNumber();
		writeHead(data);
		data.loginName = loginName;
		data.password = password;
		data.mobileNumber = mobileNumber;
		data.newMobileNumber = newMobileNumber;
		data.mobileMac = mobileMac;
		return data;
	}

	@Override
	public void fromData(Data data) {
		readHead(data);
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * setOldMobileNum fills mobileNumber, which is sent as the current number, while
	 * setNewMobileNum fills newMobileNumber.
	 */
	public void setOldMobileNum(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setNewMobileNum(String newMobileNumber) {
		this.newMobileNumber = newMobileNumber;
	}

	public void setMobileMac(String mobileMac) {
		this.mobileMac = mobileMac;
	}
}
