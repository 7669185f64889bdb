/*
 * Request model for a user-existence check. toData sends the login name with the header in a
 * CheckUserExist, and fromData reads back only the isExist string. loginName keeps whatever value
 * the caller set.
 */
package unnamed;

import com.unionpay.upomp.lthj.plugin.model.CheckUserExist;
import com.unionpay.upomp.lthj.plugin.model.Data;

public class UserExistRequest extends BaseResponse {
	public String loginName;
	/**
	 * Null until fromData has run; it holds the reply's value exactly as received.
	 */
	public String isExist;

	public UserExistRequest(int reqId) {
		super(reqId);
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getIsExist() {
		return isExist;
	}

	@Override
	public Data toData() {
		CheckUserExist data = new CheckUserExist();
		writeHead(data);
		data.loginName = this.loginName;
		return data;
	}

	@Override
	public void fromData(Data data) {
		CheckUserExist checkUserExist = (CheckUserExist) data;
		readHead(checkUserExist);
		isExist = checkUserExist.isExist;
	}
}
