/*
 * Request model for listing bound bank cards. toData sends only the login name with the header in
 * a GetBundleBankCardList. fromData copies one card's binding details from the reply into the
 * public fields. The card number and mobile number live in StringBuffers that are reused, being
 * cleared and refilled on each reply.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;

public class QueryRequest extends BaseResponse {
	public String     loginName;
	public String     bindId;
	public String     panType;
	public String     panBankId;
	public String     panBank;
	/**
	 * This is a buffer so its contents can be replaced in place; getPan returns a new String built
	 * from it.
	 */
	public StringBuffer     pan=new StringBuffer();
	public StringBuffer     mobileNumber=new StringBuffer();
	public String     isDefault;
	
	public QueryRequest(int reqId) {
		super(reqId);
	}

	@Override
	public Data toData() {
		GetBundleBankCardList data = new GetBundleBankCardList();
		writeHead(data);
		// Only loginName is sent; the card fields are filled from the reply alone.
		data.loginName=loginName;
		return data;
	}

	@Override
	public void fromData(Data data) {
		// The cast throws ClassCastException for any other reply type.
		GetBundleBankCardList getBundleBankCardList = (GetBundleBankCardList) data;
		readHead(getBundleBankCardList);	
		this.bindId = getBundleBankCardList.bindId;
		this.panType = getBundleBankCardList.panType;
		this.panBank = getBundleBankCardList.panBank;
		this.panBankId = getBundleBankCardList.panBankId;
		// The buffer is cleared before appending so a second reply replaces the number instead of
		// concatenating onto it. A null source value appends the text "null".
		this.pan.delete(0, this.pan.length()); 
		this.pan.append(getBundleBankCardList.pan);
		this.mobileNumber.delete(0, this.mobileNumber.length()); 
		this.mobileNumber.append(getBundleBankCardList.mobileNumber);
		this.isDefault = getBundleBankCardList.isDefault;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getBindId() {
		return bindId;
	}

	public String getPanType() {
		return panType;
	}

	public String getPanBankId() {
		return panBankId;
	}

	public String getPanBank() {
		return panBank;
	}

	public String getPan() {
		return pan.toString();
	}

	public String getMobileNumber() {
		return mobileNumber.toString();
	}

	public String getIsDefault() {
		return isDefault;
	}
}
