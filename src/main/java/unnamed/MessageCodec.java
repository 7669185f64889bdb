/*
 * toXml walks a message's public String fields by reflection and writes each non-null one as an
 * escaped element named after the field. fromXml reads such a document back, setting each matching
 * public String field from its element's text. The two sides agree only through field names, so
 * renaming a model field changes the wire form.
 */
package unnamed;

import android.util.Xml;

import com.unionpay.upomp.lthj.plugin.model.Data;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The wire form of a message: one element per non-null public String field, under <message>.
 */
public class MessageCodec {

	public static String toXml(Data data) throws IllegalAccessException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><message>");
		// getFields includes inherited public fields, so the head fields that
		// BaseResponse.writeHead sets are written too, in whatever order reflection returns.
		for (Field field : data.getClass().getFields()) {
			if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String value = (String) field.get(data);
			if (value == null) {
				continue;
			}
			sb.append('<').append(field.getName()).append('>');
			escape(sb, value);
			sb.append("</").append(field.getName()).append('>');
		}
		return sb.append("</message>").toString();
	}

	/**
	 * Fills data's fields from the elements of the same names; other elements are skipped.
	 */
	public static void fromXml(String xml, Data data) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		// The first event must be the start tag of <message>, since next() reports no event for
		// the XML declaration.
		int event = parser.next();
		if (event != XmlPullParser.START_TAG || !"message".equals(parser.getName())) {
			throw new IllegalArgumentException("not a message: " + parser.getName());
		}
		while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			// nextText reads up to the matching end tag and throws if the element holds child
			// elements.
			String value = parser.nextText();
			try {
				Field field = data.getClass().getField(name);
				if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
					field.set(data, value);
				}
			} catch (NoSuchFieldException e) {
				// a field this client does not know
			}
		}
	}

	private static void escape(StringBuilder sb, String value) {
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
	}
}
