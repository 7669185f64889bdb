/*
 * Drives NetMediator against a local GatewayServer that is started before each test and stopped
 * after it. Host is an Activity acting as the UIResponseListener; it records the last reply or
 * error and whether that callback ran on the main looper. The tests wait on those recorded fields
 * with PluginTestSupport.waitFor. They check that a single reply returns on the main thread, that
 * a queue of requests stops at the first failed reply, and that an unreachable server gives an
 * error plus a dialog with an exit button.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.unionpay.upomp.lthj.PluginTestSupport;
import com.unionpay.upomp.lthj.plugin.model.HeadData;
import com.unionpay.upomp.lthj.plugin.ui.NetMediator;
import com.unionpay.upomp.lthj.plugin.ui.UIResponseListener;

import java.util.LinkedList;
import java.util.Queue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gatewaystub.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class NetMediatorTest {
	/**
	 * A new server per test, so members, sessions and codes never carry over between tests.
	 */
	private GatewayServer gateway;

	/** Records what reaches it and on which thread. */
	public static class Host extends Activity implements UIResponseListener {
		BaseResponse reply;
		String error;
		/**
		 * Overwritten by each callback, so it reflects whichever callback ran last.
		 */
		boolean onMain;

		public void responseCallBack(BaseResponse response) {
			reply = response;
			onMain = Looper.myLooper() == Looper.getMainLooper();
		}

		public void errorCallBack(String message) {
			error = message;
			onMain = Looper.myLooper() == Looper.getMainLooper();
		}
	}

	@Before
	public void setUp() {
		gateway = PluginTestSupport.startGateway();
	}

	@After
	public void tearDown() {
		gateway.stop();
	}

	private static UserExistRequest exist(String name) {
		// Each request gets head data built from a freshly set-up activity. The server answers
		// isExist "1" for the seeded member testuser1 and "0" for unknown names.
		UserExistRequest r = new UserExistRequest(8222);
		r.setHeadData(HeadData.createHeadData("CheckUserExist.Req",
				Robolectric.setupActivity(Activity.class)));
		r.setLoginName(name);
		return r;
	}

	@Test
	public void replyComesBackOnTheMainThread() {
		final Host host = new Host();
		NetMediator.getNetMediator().request(exist("testuser1"), host, false, true);
		PluginTestSupport.waitFor(() -> host.reply != null);
		assertTrue(host.onMain);
		assertEquals("0", host.reply.respCode);
		assertEquals("1", ((UserExistRequest) host.reply).getIsExist());
		// A successful reply is expected to leave the session id in SessionHolder.
		assertNotNull(SessionHolder.sessionId);
	}

	@Test
	public void queueStopsAtFailedReply() throws Exception {
		Host first = new Host(), second = new Host(), third = new Host();
		// This login is meant to fail at the server: a new session has no image code yet, and the
		// password is wrong too. Its reply therefore carries a non-zero respCode.
		UserLoginRequest login = new UserLoginRequest(8194);
		login.setHeadData(HeadData.createHeadData("UserLogin.Req",
				Robolectric.setupActivity(Activity.class)));
		login.setLoginName("testuser1");
		login.setPassword("wrong999");
		login.setValidateCode("0000");
		Queue<QueuedRequest> queue = new LinkedList<QueuedRequest>();
		queue.add(new QueuedRequest(exist("nobody77"), first));
		queue.add(new QueuedRequest(login, second));
		queue.add(new QueuedRequest(exist("testuser1"), third));
		NetMediator.getNetMediator().request(queue, false, true);
		PluginTestSupport.waitFor(() -> second.reply != null);
		assertEquals("0", first.reply.respCode);
		assertEquals("0", ((UserExistRequest) first.reply).getIsExist());
		assertTrue(!"0".equals(second.reply.respCode));
		// The sleep plus a main-looper idle give a third reply time to be sent and delivered; it
		// still being null shows the queue stopped after the failure.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(third.reply);
	}

	@Test
	public void stoppedServerGivesErrorAndExitButton() {
		// Stopping the server first makes the connection itself fail, so the error callback fires
		// instead of a reply.
		gateway.stop();
		// Unlike the other tests, the host here is a set-up activity, since this path is expected
		// to show a dialog on it.
		Host host = Robolectric.setupActivity(Host.class);
		NetMediator.getNetMediator().request(exist("testuser1"), host, true, true);
		PluginTestSupport.waitFor(() -> host.error != null);
		assertTrue(host.onMain);
		assertTrue(host.error.length() > 0);
		// Walks the dialog's content view: its first child, then that child's second child, which
		// holds the buttons. The second button is labelled 退出 (exit).
		ViewGroup buttons = (ViewGroup) ((ViewGroup) NetMediator.getDialog(NetMediator.getNetMediator())
				.findViewById(android.R.id.content)).getChildAt(0);
		buttons = (ViewGroup) buttons.getChildAt(1);
		assertEquals("退出", ((Button) buttons.getChildAt(1)).getText().toString());
		// Clicking the first button is expected to dismiss the dialog and clear the mediator's
		// reference, so getDialog returns null.
		buttons.getChildAt(0).performClick();
		assertNull(NetMediator.getDialog(NetMediator.getNetMediator()));
		host.finish();
	}
}
