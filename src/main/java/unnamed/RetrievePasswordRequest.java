package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.RetrievePassword;

public class RetrievePasswordRequest extends BaseResponse {

	private String loginName;

	/**
	 * A buffer that setPassword clears and refills; toData sends it as the model's newPassword.
	 */
	private StringBuffer password = new StringBuffer();

	/**
	 * Filled only by fromData; toData does not send it.
	 */
	private String email;

	private String validateCode;

	private String secureAnswer;

	public RetrievePasswordRequest(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		RetrievePassword retrievePassword = new RetrievePassword();
		writeHead(retrievePassword);
		retrievePassword.loginName = loginName;
		retrievePassword.newPassword = password.toString();
		retrievePassword.validateCode = validateCode;
		retrievePassword.secureAnswer = secureAnswer;
		return retrievePassword;
	}

	@Override
	public void fromData(Data data) {
		RetrievePassword retrievePassword = (RetrievePassword) data;
		readHead(retrievePassword);
		loginName = retrievePassword.loginName;
		email = retrievePassword.email;
		secureAnswer = retrievePassword.secureAnswer;

	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password.delete(0, this.password.length());
		this.password.append(password);
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public void setSecureAnswer(String secureAnswer) {
		this.secureAnswer = secureAnswer;
	}
}
