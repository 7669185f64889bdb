package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.ModifyPassword;

public class ModifyPasswordRequest extends BaseResponse {

	private String loginName;

	/**
	 * A buffer that the setters and fromData clear and refill in place.
	 */
	private StringBuffer password = new StringBuffer();

	private StringBuffer newPassword = new StringBuffer();

	private StringBuffer mobileNumber = new StringBuffer();

	private String mobileMac;

	public ModifyPasswordRequest(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		ModifyPassword modifyPassword = new ModifyPassword();
		writeHead(modifyPassword);
		modifyPassword.loginName = loginName;
		modifyPassword.password = password.toString();
		modifyPassword.newPassword = newPassword.toString();
		modifyPassword.mobileNumber = mobileNumber.toString();
		modifyPassword.mobileMac = mobileMac;
		return modifyPassword;
	}

	@Override
	public void fromData(Data data) {
		ModifyPassword modifyPassword = (ModifyPassword) data;
		readHead(modifyPassword);
		loginName = modifyPassword.loginName;
		// The buffer is cleared before appending; a null model field appends the text "null".
		this.password.delete(0, password.length());
		this.password.append(modifyPassword.password);
		this.newPassword.delete(0, newPassword.length());
		this.newPassword.append(modifyPassword.newPassword);
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password.delete(0, this.password.length());
		this.password.append(password);
	}

	public void setNewPassword(String newPassword) {
		this.newPassword.delete(0, this.newPassword.length());
		this.newPassword.append(newPassword);
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber.delete(0, this.mobileNumber.length());
		this.mobileNumber.append(mobileNumber);
	}

	public void setMobileMac(String mobileMac) {
		this.mobileMac = mobileMac;
	}
}
