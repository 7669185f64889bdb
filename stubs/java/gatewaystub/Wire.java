/*
 * Stand-in for the payment gateway (in-memory, for tests and local runs): the wire form
 * (<message><field>value</field>...</message>, UTF-8), the SMS code digest and the check-code PNG.
 */
package gatewaystub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

final class Wire {

	static {
		if (System.getProperty("java.awt.headless") == null) {
			System.setProperty("java.awt.headless", "true");
		}
	}

	private Wire() {
	}

	/** The message's fields by name, in order; throws on a body that is not a message. */
	static Map<String, String> parse(byte[] body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Map<String, String> m = new LinkedHashMap<String, String>();
		Node n = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement().getFirstChild();
		for (; n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				m.put(n.getNodeName(), n.getTextContent());
			}
		}
		return m;
	}

	static byte[] write(Map<String, String> m) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><message>");
		for (Map.Entry<String, String> e : m.entrySet()) {
			if (e.getValue() != null) {
				sb.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
						.append("</").append(e.getKey()).append('>');
			}
		}
		return sb.append("</message>").toString().getBytes(StandardCharsets.UTF_8);
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/** Base64(MD5(UTF-8 bytes of code + sessionId)), what the 8200 reply carries as mobileMac. */
	static String smsDigest(String code, String sessionId) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return Base64.getEncoder().encodeToString(md.digest((code + sessionId).getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Segment masks (bit 0 top, 1 upper right, 2 lower right, 3 bottom, 4 lower left, 5 upper left, 6 middle). */
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	/** The digits as seven-segment figures with some noise, 80x30 PNG; needs no fonts. */
	static byte[] png(String digits) throws Exception {
		BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Random r = new Random();
		g.setColor(new Color(235, 240, 245));
		g.fillRect(0, 0, 80, 30);
		for (int i = 0; i < 6; i++) {
			g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
			g.drawLine(r.nextInt(80), r.nextInt(30), r.nextInt(80), r.nextInt(30));
		}
		for (int i = 0; i < digits.length(); i++) {
			int s = SEGMENTS[digits.charAt(i) - '0'], x = 6 + i * 18, y = 3 + r.nextInt(3), w = 12, h = 22, t = 3;
			g.setColor(new Color(r.nextInt(120), r.nextInt(120), 60 + r.nextInt(120)));
			int[][] rects = { { x, y, w, t }, { x + w - t, y, t, h / 2 }, { x + w - t, y + h / 2, t, h / 2 },
					{ x, y + h - t, w, t }, { x, y + h / 2, t, h / 2 }, { x, y, t, h / 2 }, { x, y + h / 2 - 1, w, t } };
			for (int k = 0; k < 7; k++) {
				if ((s & (1 << k)) != 0) {
					g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
				}
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
