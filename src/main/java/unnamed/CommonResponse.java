package unnamed;

import com.unionpay.upomp.lthj.plugin.model.Data;

/**
 * A reply with the head only (8208); no screen sends it.
 */
public class CommonResponse extends BaseResponse {

	public CommonResponse(int what) {
		super(what);
	}

	@Override
	public Data toData() {
		// A plain Data carries only the head fields and the session id.
		Data data = new Data();
		writeHead(data);
		return data;
	}

	@Override
	public void fromData(Data data) {
		readHead(data);
	}
}
