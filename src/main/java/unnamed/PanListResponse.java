package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.GetBankCardList;

public class PanListResponse extends BaseResponse {

	private String panBankId;
	private String panBank;
	private String panType;
	private String loginName;

	public PanListResponse(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		GetBankCardList getBankCardList = new GetBankCardList();
		writeHead(getBankCardList);
		getBankCardList.panType = panType;
		getBankCardList.loginName = loginName;
		return getBankCardList;
	}

	/**
	 * The login name is only sent and the bank fields are only read; data that is not a
	 * GetBankCardList makes the cast throw.
	 */
	@Override
	public void fromData(Data data) {
		GetBankCardList getBankCardList = (GetBankCardList) data;
		readHead(getBankCardList);
		panBankId = getBankCardList.panBankId;
		panBank = getBankCardList.panBank;
		panType = getBankCardList.panType;
	}

	public String getPanBankId() {
		return panBankId;
	}

	public String getPanBank() {
		return panBank;
	}

	public String getPanType() {
		return panType;
	}

	public void setPanType(String panType) {
		this.panType = panType;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
