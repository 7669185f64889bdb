package unnamed;

import com.unionpay.upomp.lthj.plugin.ui.UIResponseListener;

/**
 * Pairs a request with its listener; both are fixed at construction.
 */
public class QueuedRequest {
	private BaseResponse request;
	private UIResponseListener listener;

	public QueuedRequest(BaseResponse request, UIResponseListener listener) {
		this.request = request;
		this.listener = listener;
	}

	public BaseResponse getRequest() {
		return request;
	}

	public UIResponseListener getListener() {
		return listener;
	}
}
