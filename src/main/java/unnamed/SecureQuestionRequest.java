/*
 * Request model for fetching a security question. The setters fill login name, mobile code, mobile
 * number and validate code, and toData copies these with the header into a GetSecureQuestion.
 * fromData reads the reply back into the same fields plus the question text, overwriting what the
 * caller set.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.GetSecureQuestion;

public class SecureQuestionRequest extends BaseResponse {
	private String loginName;
	private String mobileMac;
	/**
	 * Kept as a buffer that is cleared and refilled, so the reference never changes.
	 */
	private StringBuffer mobileNumber = new StringBuffer();
	private String secureQuestion;
	private String validateCode;

	public SecureQuestionRequest(int reqId) {
		super(reqId);
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMobileMac(String mobileMac) { 
		this.mobileMac = mobileMac;
	}

	public void setMobileNumber(String mobileNumber) {
		// Clearing and then appending replaces any earlier number; passing null stores the text
		// "null".
		this.mobileNumber.delete(0, this.mobileNumber.length()); 
		this.mobileNumber.append(mobileNumber);
	}

	public String getSecureQuestion() {
		return secureQuestion;
	}

	public void setValidateCode(String code) {
		validateCode = code;
	}

	@Override
	public Data toData() {
		GetSecureQuestion data = new GetSecureQuestion();
		writeHead(data);
		data.loginName = loginName;
		data.mobileMac = mobileMac;
		// A String snapshot of the buffer is sent, so later edits to the buffer do not change this
		// message.
		data.mobileNumber = mobileNumber.toString();
		data.validateCode = validateCode; 
		return data;
	}

	@Override
	public void fromData(Data data) {
		// The cast throws ClassCastException for any other reply type.
		GetSecureQuestion secureQuestion = (GetSecureQuestion) data;
		readHead(secureQuestion);
		this.loginName = secureQuestion.loginName;
		this.mobileMac = secureQuestion.mobileMac;
		this.mobileNumber.delete(0, this.mobileNumber.length()); 
		this.mobileNumber.append(secureQuestion.mobileNumber);
		this.secureQuestion = secureQuestion.secureQuestion;
		this.validateCode = secureQuestion.validateCode; 
	}
}
