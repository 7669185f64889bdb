/*
 * Builds a BalanceEnquiry request from the values set through the setters, adding the shared head
 * and session, and reads the head and balance back from the reply.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.BalanceEnquiry;
import com.unionpay.upomp.lthj.plugin.model.Data;

/**
 * Balance of a bound card (BalanceEnquiry): the card and its PIN go out, the balance comes back.
 */
public class CardResponse extends BaseResponse {
	private String loginName;
	private String mobileNumber;
	private String pan;
	private String pin;
	private String balance;

	public CardResponse(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		BalanceEnquiry data = new BalanceEnquiry();
		writeHead(data);
		data.loginName = loginName;
		data.mobileNumber = mobileNumber;
		data.pan = pan;
		data.pin = pin;
		return data;
	}

	@Override
	public void fromData(Data data) {
		// The cast assumes the reply was decoded into a BalanceEnquiry, as toData builds, and
		// throws ClassCastException otherwise.
		BalanceEnquiry balanceEnquiry = (BalanceEnquiry) data;
		readHead(balanceEnquiry);
		balance = balanceEnquiry.balance;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	/**
	 * Null until fromData has run, or when the reply carried no balance.
	 */
	public String getBalance() {
		return balance;
	}
}
