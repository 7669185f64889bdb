package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.SMSDynamicValCodeIssue;

public class SmsSendResponse extends BaseResponse {

	private String mobileNumber;
	/**
	 * Only filled from a reply; toData does not send it.
	 */
	private String mobileMac;
	private String secureInfo;
	/**
	 * Public with no setter, so it is set directly; fromData leaves it unchanged.
	 */
	public String bizType;

	public SmsSendResponse(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		SMSDynamicValCodeIssue smsDynamicValCodeIssue = new SMSDynamicValCodeIssue();
		writeHead(smsDynamicValCodeIssue);
		smsDynamicValCodeIssue.mobileNumber = mobileNumber;
		smsDynamicValCodeIssue.secureInfo = secureInfo;
		smsDynamicValCodeIssue.bizType = bizType;
		return smsDynamicValCodeIssue;
	}

	@Override
	public void fromData(Data data) {
		SMSDynamicValCodeIssue smsDynamicValCodeIssue = (SMSDynamicValCodeIssue) data;
		readHead(smsDynamicValCodeIssue);
		mobileNumber = smsDynamicValCodeIssue.mobileNumber;
		mobileMac = smsDynamicValCodeIssue.mobileMac;
		secureInfo = smsDynamicValCodeIssue.secureInfo;
	}

	public void setMobileNumber(String mobileNum) {
		this.mobileNumber = mobileNum;
	}

	public String getSecureInfo() {
		return secureInfo;
	}

	public void setSecureInfo(String secureInfo) {
		this.secureInfo = secureInfo;
	}

	public String getMobileMac() {
		return mobileMac;
	}
}
