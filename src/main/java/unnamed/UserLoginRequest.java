package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.Login;

public class UserLoginRequest extends BaseResponse {

	private String loginName;

	private StringBuffer password = new StringBuffer();

	private String validateCode;

	private String mobileNumber;

	private String email;

	private String welcome;

	private String loginCredential;

	public UserLoginRequest(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		Login login = new Login();
		writeHead(login);
		login.loginName = loginName;
		login.password = password.toString();
		// The buffer is emptied right after copying, so a second toData call sends an empty
		// password unless setPassword runs again.
		password.delete(0, password.length());
		login.validateCode = validateCode;
		login.mobileNumber = mobileNumber;
		return login;
	}

	@Override
	public void fromData(Data data) {
		Login login = (Login) data;
		readHead(login);
		loginName = login.loginName;
		mobileNumber = login.mobileNumber;
		email = login.email;
		password.setLength(0);
		password.append(login.password);
		welcome = login.welcome;
		// The session id is stored as loginCredential.
		loginCredential = login.sessionId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password.setLength(0);
		this.password.append(password);
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getEmail() {
		return email;
	}

	public String getWelcome() {
		return welcome;
	}

	/** The session the login reply carried. */
	public String getLoginCredential() {
		return loginCredential;
	}

	/** The member's login name as the reply gave it. */
	public String getUserId() {
		// Returns the same field as getLoginName, which setLoginName can also have set.
		return loginName;
	}
}
