package unnamed;

import com.unionpay.upomp.lthj.plugin.ui.UIResponseListener;

/**
 * Pairs a request with its listener; both are fixed at construction.
 */
public class QueuedRequest {
	private BaseResponse request;
	private UIResponseListener listener;

	public QueuedRequest(BaseResponse base, UIResponseListener listener) {
		this.request = base;
		this.listener = listener;
	}

	public BaseResponse getRequest() {
		return request;
	}

	public UIResponseListener getListener() {
		return listener;
	}
}
