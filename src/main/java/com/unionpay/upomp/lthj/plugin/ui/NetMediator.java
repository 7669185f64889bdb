package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.unionpay.upomp.lthj.plugin.model.Data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;

import unnamed.AppConstants;
import unnamed.BaseResponse;
import unnamed.MessageCodec;
import unnamed.NetDialogHost;
import unnamed.NetMessageHandler;
import unnamed.QueuedRequest;

/**
 * Sends requests to the gateway (HTTP POST of the message's XML to AppConstants.serverUrl) on a
 * thread of their own, and hands each reply, or the failure, to its listener on the main thread.
 * It also keeps the one window that shows a request's progress and the messages after it.
 */
public class NetMediator {
	/**
	 * Connect and read each get 10 s on their own, so a slow request can take longer than 10 s in
	 * all.
	 */
	private static final int TIMEOUT = 10000;
	private static final String CONNECT_ERROR = "网络连接失败，请稍后再试";

	private static NetMediator netMediator;

	private final NetMessageHandler handler = new NetMessageHandler(this);
	private NetDialogHost dialog;
	/** The activity of the last request's listener: the window opens on it. */
	private Activity activity;
	/** The request the progress window waits for; closing the window drops its reply. */
	private Call progressCall;

	/** One request, or a queue of them sent one after the other. */
	private static class Call {
		final Queue<QueuedRequest> queue;
		final boolean showProgress;
		boolean cancelled;

		Call(Queue<QueuedRequest> queue, boolean showProgress) {
			this.queue = queue;
			this.showProgress = showProgress;
		}
	}

	private NetMediator() {
	}

	public static synchronized NetMediator getNetMediator() {
		if (netMediator == null) {
			netMediator = new NetMediator();
		}
		return netMediator;
	}

	/**
	 * Returns the same window as getProgressDialog.
	 */
	public static Dialog getDialog(NetMediator mediator) {
		return mediator.dialog;
	}

	public static void setDialog(NetMediator mediator, Dialog dialog) {
		// Anything but a NetDialogHost fails the cast.
		mediator.dialog = (NetDialogHost) dialog;
	}

	public static Dialog getProgressDialog(NetMediator mediator) {
		return mediator.dialog;
	}

	public void request(BaseResponse request, UIResponseListener listener, boolean showProgress,
			boolean cancelable) {
		Queue<QueuedRequest> queue = new LinkedList<QueuedRequest>();
		queue.add(new QueuedRequest(request, listener));
		request(queue, showProgress, cancelable);
	}

	/**
	 * Sends the queue in order, each reply to its own listener; stops after the first reply whose
	 * respCode is not "0".
	 */
	public void request(Queue<QueuedRequest> queue, boolean showProgress, boolean cancelable) {
		if (queue.isEmpty()) {
			return;
		}
		// Only an Activity listener moves the window. With another listener, the last activity is
		// kept.
		if (queue.peek().getListener() instanceof Activity) {
			Activity a = (Activity) queue.peek().getListener();
			// Climbs to the outermost activity so the window is tied to the top-level screen.
			while (a.getParent() != null) {
				a = a.getParent();
			}
			activity = a;
		}
		Call call = new Call(queue, showProgress);
		// With no live owner there is no window, but the request is still sent.
		if (showProgress) {
			NetDialogHost host = window();
			if (host != null) {
				host.showProgress(cancelable);
				// Only a cancelable call can be dropped by closing the window. A non-cancelable
				// call's reply is always delivered.
				progressCall = cancelable ? call : null;
			}
		}
		send(call);
	}

	public void stopProgressDialog() {
		if (progressCall != null) {
			// A cancelled call drops its reply, its failure and the rest of its queue.
			progressCall.cancelled = true;
			progressCall = null;
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/** The window shows the message with an OK button. */
	public void setProgressDialogMessage(String message) {
		NetDialogHost host = window();
		if (host != null) {
			host.showMessage(message);
		}
	}

	/** The window shows the given view; its own buttons act. */
	public void setProgressDialogView(View view) {
		NetDialogHost host = window();
		if (host != null) {
			host.showView(view);
		}
	}

	private NetDialogHost window() {
		Activity owner = activity;
		// Falls back to IndexActivity when the requesting screen is gone.
		if (owner == null || owner.isFinishing() || owner.isDestroyed()) {
			owner = IndexActivity.instance;
		}
		// A window bound to another activity is closed and rebuilt on the current owner.
		if (dialog != null && dialog.getOwnerActivity() != owner) {
			dialog.dismiss();
			dialog = null;
		}
		if (owner == null) {
			return null;
		}
		if (dialog == null) {
			dialog = new NetDialogHost(owner);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		return dialog;
	}

	private void send(final Call call) {
		// Taken off first, so the queue holds only the requests still to send.
		final QueuedRequest item = call.queue.poll();
		final Data sent;
		final String xml;
		// Encoding runs on the calling thread, and its failure is reported at once as a connection
		// error.
		try {
			sent = item.getRequest().toData();
			xml = MessageCodec.toXml(sent);
		} catch (Exception e) {
			Log.e(AppConstants.TAG, "request", e);
			deliverError(call, item, CONNECT_ERROR);
			return;
		}
		new Thread() {
			public void run() {
				try {
					// The reply is a fresh object of the sent class. A Data class without an
					// accessible no-argument constructor therefore makes every reply fail.
					Data reply = sent.getClass().getDeclaredConstructor().newInstance();
					MessageCodec.fromXml(post(xml), reply);
					deliver(call, item, reply);
				} catch (Exception e) {
					Log.w(AppConstants.TAG, "request failed: " + e);
					// Network, HTTP and parse failures all end here and reach the listener as the
					// same connection message.
					deliver(call, item, null);
				}
			}
		}.start();
	}

	private static String post(String xml) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(AppConstants.serverUrl).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			byte[] body = xml.getBytes("UTF-8");
			// The length is in UTF-8 bytes, not characters: "中" counts 3.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// Any status but 200 counts as a failed connection.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			// The reply is always read as UTF-8, whatever the server's header says.
			return new String(buf.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/** On the main thread: the reply (null for a failure) goes to its listener. */
	private void deliver(final Call call, final QueuedRequest item, final Data reply) {
		handler.post(new Runnable() {
			public void run() {
				// The failure path checks cancelled itself, in deliverError.
				if (reply == null) {
					deliverError(call, item, CONNECT_ERROR);
					return;
				}
				if (call.cancelled) {
					return;
				}
				BaseResponse response = item.getRequest();
				response.fromData(reply);
				// True when the window was waiting on this call, and this call still owns it.
				boolean waiting = progressCall == call;
				if (waiting) {
					progressCall = null;
				}
				// An expired login stops the queue, and the listener is never called.
				if (AppConstants.LOGIN_EXPIRED_CODE.equals(response.respCode)
						&& IndexActivity.instance != null) {
					// The screens are not told: the window asks the user to log in again.
					window().showLoginExpired(response.respDesc);
					return;
				}
				item.getListener().responseCallBack(response);
				// Rechecks cancelled, because the listener may have closed the window during its
				// callback.
				if ("0".equals(response.respCode) && !call.queue.isEmpty() && !call.cancelled) {
					// Re-arms the window's cancel for the next request, but only if it was
					// cancelable and the window still exists.
					if (waiting && dialog != null) {
						progressCall = call;
					}
					send(call);
				}
			}
		});
	}

	private void deliverError(Call call, QueuedRequest item, String message) {
		if (call.cancelled) {
			return;
		}
		if (progressCall == call) {
			progressCall = null;
		}
		// Only requests that showed progress put the failure in the window.
		if (call.showProgress && dialog != null) {
			dialog.showFailure(message);
		}
		item.getListener().errorCallBack(message);
	}
}
