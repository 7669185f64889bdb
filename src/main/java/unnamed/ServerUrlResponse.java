package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.ImageCheckCode;

public class ServerUrlResponse extends BaseResponse {

	/**
	 * Public, so it can be set directly before toData sends it.
	 */
	public String validateCodeUrl;

	public ServerUrlResponse(int what) {
		super(what);
	}

	public String getValidateCodeUrl() {
		return validateCodeUrl;
	}

	@Override
	public Data toData() {
		ImageCheckCode imageCheckCode = new ImageCheckCode();
		writeHead(imageCheckCode);
		imageCheckCode.validateCodeUrl = validateCodeUrl;
		return imageCheckCode;
	}

	@Override
	public void fromData(Data data) {
		ImageCheckCode imageCheckCode = (ImageCheckCode) data;
		readHead(imageCheckCode);
		validateCodeUrl = imageCheckCode.validateCodeUrl;
	}
}
