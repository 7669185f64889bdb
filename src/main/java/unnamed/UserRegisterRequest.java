/*
 * Collects a member registration request through its setters. toData writes the shared head and
 * copies all nine fields into a new UserRegister. fromData reads only the reply's head, so nothing
 * from the reply's body is kept, and an unset field goes out as null.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.UserRegister;

public class UserRegisterRequest extends BaseResponse {
	private String loginName;
	private String password;
	private String mobileNumber;
	private String mobileMac;
	private String validateCode;
	private String email;
	private String welcome;
	private String secureQuestion;
	private String secureAnswer;

	public UserRegisterRequest(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		UserRegister data = new UserRegister();
		writeHead(data);
		data.loginName = loginName;
		data.password = password;
		data.mobileNumber = mobileNumber;
		data.mobileMac = mobileMac;
		data.validateCode = validateCode;
		data.email = email;
		data.welcome = welcome;
		data.secureQuestion = secureQuestion;
		data.secureAnswer = secureAnswer;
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
	 * Some setter names differ from their fields: setMobileNum fills mobileNumber, setWelcomeWord
	 * fills welcome, setSafeAsk fills secureQuestion and setSafeAnswer fills secureAnswer.
	 */
	public void setMobileNum(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMobileMac(String mobileMac) {
		this.mobileMac = mobileMac;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setWelcomeWord(String welcome) {
		this.welcome = welcome;
	}

	public void setSafeAsk(String secureQuestion) {
		this.secureQuestion = secureQuestion;
	}

	public void setSafeAnswer(String secureAnswer) {
		this.secureAnswer = secureAnswer;
	}
}
