/*
 * Stand-in for the payment gateway (in-memory, for tests and local runs). Speaks the plug-in's
 * messages as XML over HTTP POST on loopback, serves the check-code image at GET /checkcode and
 * computes every answer from the request and its in-memory state: orders (data/orders.txt), test
 * cards (data/cards.txt), members, sessions, image and SMS codes, bound cards and pays.
 * Run alone: java -cp target/stubs gatewaystub.GatewayServer [port [dataDir]]
 */
package gatewaystub;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class GatewayServer {

	/** A refused request: its respCode and Chinese respDesc. */
	static final class Fail extends Exception {
		final String code;

		Fail(String code, String desc) {
			super(desc);
			this.code = code;
		}
	}

	static final class Card {
		String pan, type, bankId, bank, pin, cvn2, expiry, mobile;
		long balance;
	}

	static final class Bound {
		String id, pan, mobile;
		boolean isDefault;
	}

	static final class Member {
		String name, pw, mobile, email, welcome, question, answer;
		final List<Bound> cards = new ArrayList<Bound>();
	}

	static final class Session {
		String id, member, image, resetName, resetImage;
		final Map<String, String> sms = new HashMap<String, String>();
	}

	private static final List<String> NOT_ECHOED = Arrays.asList("application", "sessionId", "respCode", "respDesc",
			"pin", "cvn2", "validDate");

	private final Map<String, Card> cards = new LinkedHashMap<String, Card>();
	private final List<String[]> orders = new ArrayList<String[]>();
	private final Map<String[], String> paid = new HashMap<String[], String>();
	private final Map<String, Member> members = new HashMap<String, Member>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<String, String> outbox = new HashMap<String, String>();
	private final SecureRandom rnd = new SecureRandom();
	private int serial;
	private HttpServer server;

	public GatewayServer(File dataDir) throws IOException {
		for (String[] f : load(new File(dataDir, "cards.txt"))) {
			Card c = new Card();
			c.pan = f[0]; c.type = f[1]; c.bankId = f[2]; c.bank = f[3]; c.pin = f[4]; c.cvn2 = f[5];
			c.expiry = f[6]; c.balance = Long.parseLong(f[7]); c.mobile = f[8];
			cards.put(c.pan, c);
		}
		orders.addAll(load(new File(dataDir, "orders.txt")));
		Member m = new Member();
		m.name = "testuser1"; m.pw = "abc12345"; m.mobile = "13800138000"; m.email = "test@example.com";
		m.welcome = "你好"; m.question = "我的小学"; m.answer = "一小";
		members.put(m.name, m);
		for (Card c : cards.values()) {
			if ("00".equals(c.type)) {
				bind(m, c.pan, m.mobile, true);
				break;
			}
		}
		m = new Member(); // no bound card
		m.name = "testuser2"; m.pw = "abc12345"; m.mobile = "13800138000"; m.welcome = "你好"; members.put(m.name, m);
	}

	private static List<String[]> load(File f) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() > 0 && !line.startsWith("#")) {
				rows.add(line.trim().split("\\|", -1));
			}
		}
		return rows;
	}

	/** Listens on loopback; port 0 takes any free port. Returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "text/xml; charset=UTF-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod()) && path.endsWith("/checkcode")) {
				String q = ex.getRequestURI().getQuery(), sid = q != null && q.startsWith("sessionId=") ? q.substring(10) : "";
				String code = imageCode(sid);
				if (code == null) {
					status = 404;
					out = "no check code for this session".getBytes(StandardCharsets.UTF_8);
				} else {
					type = "image/png";
					out = Wire.png(code);
				}
			} else if ("POST".equals(ex.getRequestMethod())) {
				Map<String, String> q;
				try {
					q = Wire.parse(ex.getRequestBody().readAllBytes());
				} catch (Exception e) {
					q = new HashMap<String, String>();
				}
				out = Wire.write(handle(q));
			} else {
				status = 405;
				out = new byte[0];
			}
		} catch (Exception e) {
			status = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** Answers one message: the reply echoes the request's fields (not card secrets) and adds its own. */
	synchronized Map<String, String> handle(Map<String, String> q) {
		String app = q.containsKey("application") ? q.get("application") : "";
		Map<String, String> r = new LinkedHashMap<String, String>();
		r.put("application", app.endsWith(".Req") ? app.substring(0, app.length() - 4) + ".Rsp" : app);
		Session s = sessions.get(q.get("sessionId"));
		if (s == null) {
			s = new Session();
			s.id = String.format("%016x", rnd.nextLong());
			sessions.put(s.id, s);
		}
		r.put("sessionId", s.id);
		r.put("respCode", "0");
		r.put("respDesc", "交易成功");
		for (Map.Entry<String, String> e : q.entrySet()) {
			if (!NOT_ECHOED.contains(e.getKey())) {
				r.put(e.getKey(), e.getValue());
			}
		}
		try {
			dispatch(app, q, s, r);
		} catch (Fail f) {
			r.put("respCode", f.code);
			r.put("respDesc", f.getMessage());
		}
		System.out.println("[gateway] " + app + " session " + s.id + " -> " + r.get("respCode") + " " + r.get("respDesc"));
		return r;
	}

	private void dispatch(String app, Map<String, String> q, Session s, Map<String, String> r) throws Fail {
		Member m;
		Bound b;
		switch (app) {
		case "GetVerifyCode.Req":
			s.image = digits(4);
			r.put("validateCodeUrl", "checkcode");
			break;
		case "GetMobileMac.Req": {
			String mobile = need(q, "mobileNumber");
			if (!mobile.matches("1\\d{10}")) {
				throw new Fail("1006", "手机号码格式错误");
			}
			String code = digits(6);
			s.sms.put(mobile, code);
			outbox.put(mobile, code);
			System.out.println("[gateway] SMS to " + mobile + ": " + code);
			r.put("mobileMac", Wire.smsDigest(code, s.id));
			break;
		}
		case "CheckUserExist.Req":
			r.put("isExist", members.containsKey(need(q, "loginName")) ? "1" : "0");
			break;
		case "UserRegister.Req":
			image(q, s.image);
			if (members.containsKey(need(q, "loginName"))) {
				throw new Fail("1004", "用户名已存在");
			}
			sms(q, s, need(q, "mobileNumber"));
			m = new Member();
			m.name = q.get("loginName"); m.pw = need(q, "password"); m.mobile = q.get("mobileNumber");
			m.email = q.get("email"); m.welcome = q.get("welcome");
			m.question = need(q, "secureQuestion"); m.answer = need(q, "secureAnswer");
			members.put(m.name, m);
			break;
		case "UserLogin.Req":
			image(q, s.image);
			m = members.get(q.get("loginName"));
			if (m == null || !m.pw.equals(q.get("password"))) {
				throw new Fail("1001", "用户名或密码错误");
			}
			s.member = m.name;
			r.put("mobileNumber", m.mobile);
			r.put("email", m.email);
			r.put("welcome", m.welcome);
			break;
		case "GetSecureQuestion.Req":
			image(q, s.image);
			m = members.get(q.get("loginName"));
			if (m == null) {
				throw new Fail("1005", "用户不存在");
			}
			if (!m.mobile.equals(q.get("mobileNumber"))) {
				throw new Fail("1006", "手机号码与注册手机号码不符");
			}
			sms(q, s, m.mobile);
			s.resetName = m.name;
			s.resetImage = s.image; // a reset after this question carries this step's image code
			r.put("secureQuestion", m.question);
			break;
		case "UserResetPwd.Req":
			image(q, s.resetImage);
			m = members.get(q.get("loginName"));
			if (m == null || !m.name.equals(s.resetName)) {
				throw new Fail("1008", "请先验证密码提示问题");
			}
			if (!m.answer.equals(q.get("secureAnswer"))) {
				throw new Fail("1007", "密码提示问题答案错误");
			}
			m.pw = need(q, "newPassword");
			s.resetName = null;
			r.put("email", m.email);
			break;
		case "UserUpdatePwd.Req":
			m = member(s);
			if (!m.pw.equals(q.get("password"))) {
				throw new Fail("1001", "原密码错误");
			}
			sms(q, s, m.mobile);
			m.pw = need(q, "newPassword");
			break;
		case "UpdateMobileNumber.Req":
			m = member(s);
			if (!m.pw.equals(q.get("password"))) {
				throw new Fail("1001", "密码错误");
			}
			if (!m.mobile.equals(q.get("mobileNumber"))) {
				throw new Fail("1006", "原手机号码不符");
			}
			sms(q, s, need(q, "newMobileNumber"));
			m.mobile = q.get("newMobileNumber");
			break;
		case "GetBankList.Req": {
			Map<String, String> banks = new LinkedHashMap<String, String>();
			for (Card c : cards.values()) {
				if (q.get("panType") == null || c.type.equals(q.get("panType"))) {
					banks.put(c.bankId, c.bank);
				}
			}
			if (banks.isEmpty()) {
				throw new Fail("3008", "没有支持该卡类型的银行");
			}
			r.put("panBankId", String.join("|", banks.keySet()));
			r.put("panBank", String.join("|", banks.values()));
			break;
		}
		case "PanBankBind.Req": {
			m = member(s);
			Card c = card(q.get("pan"));
			if (!c.type.equals(q.get("panType"))) {
				throw new Fail("3002", "卡类型不符");
			}
			checkCard(c, q);
			sms(q, s, need(q, "mobileNumber"));
			if (find(m, c.pan) != null) {
				throw new Fail("3006", "该卡已绑定");
			}
			r.put("bindId", bind(m, c.pan, q.get("mobileNumber"), "1".equals(q.get("isDefault"))).id);
			break;
		}
		case "DefaultPanSet.Req":
			m = member(s);
			b = bound(m, q);
			for (Bound x : m.cards) {
				x.isDefault = x == b;
			}
			break;
		case "PanDelete.Req":
			m = member(s);
			b = bound(m, q);
			m.cards.remove(b);
			if (b.isDefault && !m.cards.isEmpty()) {
				m.cards.get(0).isDefault = true;
			}
			break;
		case "GetPanBankBindList.Req": {
			m = member(s);
			if (m.cards.isEmpty()) {
				break;
			}
			String[] keys = { "bindId", "panType", "panBankId", "panBank", "pan", "mobileNumber", "isDefault" };
			for (String k : keys) {
				List<String> v = new ArrayList<String>();
				for (Bound x : m.cards) {
					Card c = cards.get(x.pan);
					String[] row = { x.id, c.type, c.bankId, c.bank, c.pan, x.mobile, x.isDefault ? "1" : "0" };
					v.add(row[Arrays.asList(keys).indexOf(k)]);
				}
				r.put(k, String.join("|", v));
			}
			break;
		}
		case "BalanceEnquiry.Req": {
			m = member(s);
			Card c = cards.get(bound(m, q).pan);
			pin(c, q);
			r.put("balance", String.format("%d.%02d", c.balance / 100, c.balance % 100));
			break;
		}
		case "OrderInfoCheck.Req": {
			String[] o = order(q);
			if (!o[2].equals(q.get("merchantOrderTime")) || !o[3].equals(q.get("sign"))) {
				throw new Fail("2001", "订单不存在或签名错误");
			}
			putOrder(r, o);
			break;
		}
		case "CommonPay.Req":
			pay(q, s, r);
			break;
		case "":
			throw new Fail("9999", "报文格式错误");
		default:
			throw new Fail("9998", "不支持的交易类型");
		}
	}

	private void pay(Map<String, String> q, Session s, Map<String, String> r) throws Fail {
		String[] o = order(q);
		String t = q.get("payType");
		Card c;
		Bound b = null;
		if ("2".equals(t)) {
			Member m = member(s);
			if (!m.pw.equals(q.get("password"))) {
				throw new Fail("1001", "密码错误");
			}
			b = bound(m, q);
			c = cards.get(b.pan);
			sms(q, s, b.mobile);
		} else if ("1".equals(t) || "3".equals(t)) {
			image(q, s.image);
			c = card(q.get("pan"));
			if ("1".equals(t)) {
				if (!c.mobile.equals(q.get("mobileNumber"))) {
					throw new Fail("3009", "手机号码与银行预留手机号码不符");
				}
				sms(q, s, c.mobile);
				checkCard(c, q);
			} else {
				pin(c, q);
			}
			if (s.member != null) {
				b = find(members.get(s.member), c.pan);
			}
		} else {
			throw new Fail("2003", "不支持的支付方式");
		}
		long amount = Long.parseLong(o[5]);
		if (c.balance < amount) {
			throw new Fail("3005", "余额不足");
		}
		c.balance -= amount;
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String trace = String.format("%06d", ++serial);
		paid.put(o, now + trace);
		putOrder(r, o);
		r.put("payAmount", o[5]);
		r.put("tradeInfo", "支付成功");
		r.put("tradeId", now + trace);
		r.put("tradeTime", now);
		r.put("traceNumber", trace);
		r.put("bindId", b == null ? null : b.id);
		r.put("bindStatus", b == null ? "0" : "1");
	}

	/** The order of merchantId + merchantOrderId; it must be unpaid. */
	private String[] order(Map<String, String> q) throws Fail {
		for (String[] o : orders) {
			if (o[0].equals(q.get("merchantId")) && o[1].equals(q.get("merchantOrderId"))) {
				if (paid.containsKey(o)) {
					throw new Fail("2002", "订单已支付");
				}
				return o;
			}
		}
		throw new Fail("2001", "订单不存在");
	}

	private static void putOrder(Map<String, String> r, String[] o) {
		String[] keys = { "merchantId", "merchantOrderId", "merchantOrderTime", "sign", "merchantName",
				"merchantOrderAmt", "merchantOrderDesc", "transTimeout", "backEndUrl" };
		for (int i = 0; i < keys.length; i++) {
			r.put(keys[i], o[i]);
		}
	}

	private Bound bind(Member m, String pan, String mobile, boolean isDefault) {
		Bound b = new Bound();
		b.id = String.format("B%04d", ++serial);
		b.pan = pan;
		b.mobile = mobile;
		m.cards.add(b);
		if (isDefault || m.cards.size() == 1) {
			for (Bound x : m.cards) {
				x.isDefault = x == b;
			}
		}
		return b;
	}

	private static Bound find(Member m, String pan) {
		for (Bound x : m.cards) {
			if (x.pan.equals(pan)) {
				return x;
			}
		}
		return null;
	}

	/** The member's bound card named by bindId, else by pan. */
	private static Bound bound(Member m, Map<String, String> q) throws Fail {
		for (Bound x : m.cards) {
			if (x.id.equals(q.get("bindId"))) {
				return x;
			}
		}
		Bound b = find(m, strip(q.get("pan")));
		if (b == null) {
			throw new Fail("3007", "未绑定该银行卡");
		}
		return b;
	}

	private Card card(String pan) throws Fail {
		Card c = cards.get(strip(pan));
		if (c == null) {
			throw new Fail("3001", "卡号不存在");
		}
		return c;
	}

	private static String strip(String pan) {
		return pan == null ? null : pan.replace(" ", "");
	}

	/** Debit: the PIN; credit: expiry (MMYY) and CVN2. */
	private static void checkCard(Card c, Map<String, String> q) throws Fail {
		if ("00".equals(c.type)) {
			pin(c, q);
		} else if (!c.expiry.equals(q.get("validDate")) || !c.cvn2.equals(q.get("cvn2"))) {
			throw new Fail("3004", "卡片有效期或CVN2错误");
		}
	}

	private static void pin(Card c, Map<String, String> q) throws Fail {
		if (!c.pin.equals(q.get("pin"))) {
			throw new Fail("3003", "银行卡密码错误");
		}
	}

	private static void image(Map<String, String> q, String code) throws Fail {
		if (code == null || !code.equals(q.get("validateCode"))) {
			throw new Fail("1002", "图形验证码错误");
		}
	}

	/** The mobileMac of the request must be the last SMS code sent to this mobile in this session. */
	private static void sms(Map<String, String> q, Session s, String mobile) throws Fail {
		String code = s.sms.get(mobile);
		if (code == null || !code.equals(q.get("mobileMac"))) {
			throw new Fail("1003", "短信验证码错误");
		}
	}

	private Member member(Session s) throws Fail {
		if (s.member == null) {
			throw new Fail("6001", "登录已过期，请重新登录");
		}
		return members.get(s.member);
	}

	private static String need(Map<String, String> q, String key) throws Fail {
		String v = q.get(key);
		if (v == null || v.length() == 0) {
			throw new Fail("9997", "缺少必填项：" + key);
		}
		return v;
	}

	private String digits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(rnd.nextInt(10));
		}
		return sb.toString();
	}

	// Read-outs for tests.

	public synchronized String lastSmsCode(String mobile) {
		return outbox.get(mobile);
	}

	public synchronized String imageCode(String sessionId) {
		Session s = sessions.get(sessionId);
		return s == null ? null : s.image;
	}

	public synchronized long balance(String pan) {
		return cards.get(pan).balance;
	}

	public synchronized boolean passwordIs(String loginName, String pw) {
		Member m = members.get(loginName);
		return m != null && m.pw.equals(pw);
	}

	/** The member's mobile number, or null when no such member exists. */
	public synchronized String mobileOf(String loginName) {
		Member m = members.get(loginName);
		return m == null ? null : m.mobile;
	}

	public synchronized List<String> boundPans(String loginName) {
		List<String> pans = new ArrayList<String>();
		for (Bound b : members.get(loginName).cards) {
			pans.add(b.pan);
		}
		return pans;
	}

	public synchronized String defaultPan(String loginName) {
		for (Bound b : members.get(loginName).cards) {
			if (b.isDefault) {
				return b.pan;
			}
		}
		return null;
	}

	/** The login name logged in on the session, or null. */
	public synchronized String memberOf(String sessionId) {
		Session s = sessions.get(sessionId);
		return s == null ? null : s.member;
	}

	public static void main(String[] args) throws IOException {
		File data = new File(args.length > 1 ? args[1] : "stubs/data");
		int port = new GatewayServer(data).start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("[gateway] stand-in listening on http://127.0.0.1:" + port + "/gateway (data: " + data + ")");
	}
}
