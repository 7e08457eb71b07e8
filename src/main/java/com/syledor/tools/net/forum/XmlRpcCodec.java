/*
 * Builds XML-RPC requests as strings and turns XML-RPC responses back into Java values. Encoding
 * is a recursive walk over the parameter objects: encodeValue dispatches on runtime type, and
 * arrays and structs call back into it for each element. Decoding pulls events from an
 * XmlPullParser. decodeResponse finds the first fault or value element, readValue collects its
 * contents, and readTyped handles each type element. Every reader leaves the parser on the end tag
 * of what it read, so the caller's next event is its own closing tag. Dates go through a fresh UTC
 * formatter on each use, and parseDate applies any zone suffix by hand.
 */
package com.syledor.tools.net.forum;

import android.util.Base64;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * XML-RPC encoding used to talk to a forum's plugin endpoint.
 * <p>
 * Requests: {@link #encodeCall(String, List)} writes a methodCall. String becomes string,
 * Integer int, Boolean boolean, Double double, byte[] base64, Date dateTime.iso8601, List and
 * Object[] array, Map struct.
 * <p>
 * Responses: {@link #decodeResponse(InputStream)} reads a methodResponse. struct becomes
 * HashMap&lt;String, Object&gt;, array Object[], base64 byte[], int/i4 Integer, boolean Boolean,
 * string (or a value without a type) String, double Double, dateTime.iso8601 Date. A fault is
 * thrown as {@link XmlRpcFault}. Callers read texts such as "result_text" as byte[] (base64).
 */
public class XmlRpcCodec {

    /**
     * Shared by encodeCallBytes for request bytes and by decodeResponse for fault strings that
     * arrive as base64 bytes.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Formatted output is 8 + 1 + 8 = 17 characters, which is why parseDate splits its input at
     * index 17.
     */
    private static final String DATE_FORMAT = "yyyyMMdd'T'HH:mm:ss";

    /**
     * Only static members, so no instances are made.
     */
    private XmlRpcCodec() {
    }

    /** The methodCall document for the given method and parameters, as UTF-8 bytes. */
    public static byte[] encodeCallBytes(String methodName, List<?> params) {
        // UTF-8 matches the encoding declared in the prolog that encodeCall writes.
        return encodeCall(methodName, params).getBytes(UTF8);
    }

    /** The methodCall document for the given method and parameters. A null list sends none. */
    public static String encodeCall(String methodName, List<?> params) {
        // The document has no whitespace between elements, and params is always written, so an
        // empty or null list gives an empty params element.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<methodCall><methodName>");
        escape(sb, methodName);
        sb.append("</methodName><params>");
        if (params != null) {
            for (Object param : params) {
                sb.append("<param>");
                encodeValue(sb, param);
                sb.append("</param>");
            }
        }
        sb.append("</params></methodCall>");
        return sb.toString();
    }

    /**
     * Short and Byte widen to int and Float widens to double. Long and any other type reach the
     * final branch and throw, so callers must convert them first.
     */
    private static void encodeValue(StringBuilder sb, Object value) {
        sb.append("<value>");
        if (value == null) {
            // XML-RPC has no null; an empty string is the usual stand-in.
            sb.append("<string></string>");
        } else if (value instanceof String) {
            sb.append("<string>");
            escape(sb, (String) value);
            sb.append("</string>");
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            sb.append("<int>").append(((Number) value).intValue()).append("</int>");
        } else if (value instanceof Boolean) {
            // Booleans go out as 1 or 0; readTyped accepts these, and "true" too.
            sb.append("<boolean>").append(((Boolean) value) ? "1" : "0").append("</boolean>");
        } else if (value instanceof Double || value instanceof Float) {
            sb.append("<double>").append(((Number) value).doubleValue()).append("</double>");
        } else if (value instanceof byte[]) {
            // NO_WRAP keeps the base64 text on one line, with no line breaks inside the element.
            sb.append("<base64>").append(Base64.encodeToString((byte[]) value, Base64.NO_WRAP)).append("</base64>");
        } else if (value instanceof Date) {
            sb.append("<dateTime.iso8601>").append(dateFormat().format((Date) value)).append("</dateTime.iso8601>");
        } else if (value instanceof List) {
            // Lists are copied to an array so lists and arrays share one encoder.
            encodeArray(sb, ((List<?>) value).toArray());
        } else if (value instanceof Object[]) {
            encodeArray(sb, (Object[]) value);
        } else if (value instanceof Map) {
            sb.append("<struct>");
            // Members come out in the map's own iteration order, and a null key is written as the
            // text "null" by String.valueOf.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                sb.append("<member><name>");
                escape(sb, String.valueOf(entry.getKey()));
                sb.append("</name>");
                encodeValue(sb, entry.getValue());
                sb.append("</member>");
            }
            sb.append("</struct>");
        } else {
            // value is non-null here, since null was handled first, so getClass cannot fail.
            throw new IllegalArgumentException("No XML-RPC type for " + value.getClass().getName());
        }
        sb.append("</value>");
    }

    private static void encodeArray(StringBuilder sb, Object[] items) {
        sb.append("<array><data>");
        // Null elements become empty strings through encodeValue's first branch.
        for (Object item : items) {
            encodeValue(sb, item);
        }
        sb.append("</data></array>");
    }

    /**
     * Only the characters listed are replaced; everything else, including non-ASCII, is copied as
     * is and relies on the UTF-8 encoding.
     */
    private static void escape(StringBuilder sb, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                // A literal carriage return would be turned into a line feed by XML line-end
                // normalization; the character reference survives parsing.
                case '\r':
                    sb.append("&#13;");
                    break;
                default:
                    sb.append(c);
            }
        }
    }

    /**
     * A new instance per call, because SimpleDateFormat keeps mutable state. Locale.US keeps the
     * digits ASCII, and UTC means a date without a zone is read and written as UTC.
     */
    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Reads a methodResponse. Returns the value of its single param (null when the response has
     * no param), or throws XmlRpcFault for a fault. IOException for anything that is not a
     * well-formed methodResponse.
     */
    public static Object decodeResponse(InputStream in) throws IOException, XmlRpcFault {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // A null encoding lets the parser work out the encoding from the document itself.
            parser.setInput(in, null);
            nextStartTag(parser);
            if (!"methodResponse".equals(parser.getName())) {
                throw new IOException("Not an XML-RPC methodResponse: <" + parser.getName() + ">");
            }
            // Start tags are scanned in document order, skipping params and param. The first fault
            // or value wins, and the rest of the stream is left unread.
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.END_DOCUMENT) {
                    return null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("fault".equals(name)) {
                    // Moves from the fault tag to its value tag so readValue can read the struct.
                    nextStartTag(parser);
                    Object fault = readValue(parser);
                    // Code 0 and an empty message remain whenever the fault is not a struct or its
                    // members have other types.
                    int code = 0;
                    String message = "";
                    if (fault instanceof Map) {
                        Object c = ((Map<?, ?>) fault).get("faultCode");
                        Object s = ((Map<?, ?>) fault).get("faultString");
                        if (c instanceof Integer) {
                            code = (Integer) c;
                        }
                        // A faultString sent as base64 arrives as byte[] and is decoded as UTF-8
                        // text.
                        if (s instanceof byte[]) {
                            message = new String((byte[]) s, UTF8);
                        } else if (s != null) {
                            message = s.toString();
                        }
                    }
                    throw new XmlRpcFault(code, message);
                }
                if ("value".equals(name)) {
                    return readValue(parser);
                }
            }
        } catch (XmlPullParserException e) {
            // Parser errors, including unknown types raised in readTyped, are rethrown as
            // IOException. XmlRpcFault is not caught here and reaches the caller unchanged.
            throw new IOException("Malformed XML-RPC response: " + e.getMessage(), e);
        }
    }

    /**
     * Skips text, end tags and other events until the next start tag, so whitespace between
     * elements does not matter.
     */
    private static void nextStartTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event;
        do {
            event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new IOException("Unexpected end of XML-RPC document");
            }
        } while (event != XmlPullParser.START_TAG);
    }

    /** Reads one value; the parser stands on its &lt;value&gt; tag and ends on &lt;/value&gt;. */
    private static Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Text is kept in case the value has no type element. Once a type element is seen, its
        // result is returned and surrounding whitespace text is ignored: a value of " <int>5</int>
        // " gives Integer 5, while a value of "abc" gives "abc".
        StringBuilder text = new StringBuilder();
        Object result = null;
        boolean typed = false;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.TEXT || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                typed = true;
                // readTyped ends on the type's own end tag, so the next END_TAG this loop meets is
                // the closing value tag.
                result = readTyped(parser);
            } else if (event == XmlPullParser.END_TAG) {
                // A value with no type element is a string.
                return typed ? result : text.toString();
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new IOException("Unexpected end of XML-RPC document");
            }
        }
    }

    /**
     * Called with the parser on a type's start tag; each branch has to finish on that type's end
     * tag for readValue to work.
     */
    private static Object readTyped(XmlPullParser parser) throws XmlPullParserException, IOException {
        String type = parser.getName();
        if ("struct".equals(type)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // nextTag skips whitespace and yields member start tags until the closing struct tag
            // ends the loop.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                // <member><name>..</name><value>..</value></member>, in either order
                String key = null;
                Object value = null;
                // Inner loop over a member's children, which ends at the closing member tag.
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    if ("name".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if ("value".equals(parser.getName())) {
                        value = readValue(parser);
                    } else {
                        throw new XmlPullParserException("Unexpected <" + parser.getName() + "> in member");
                    }
                }
                // A member without a name is dropped, and a member without a value maps to null. A
                // repeated name overwrites the earlier entry.
                if (key != null) {
                    map.put(key, value);
                }
            }
            return map;
        }
        if ("array".equals(type)) {
            List<Object> items = new ArrayList<Object>();
            // The outer loop passes each data element, and the inner one collects its values.
            // Values from several data blocks are joined into one array.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                // <data>
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    items.add(readValue(parser));
                }
            }
            return items.toArray();
        }
        if ("nil".equals(type)) {
            // Steps onto the nil end tag, so the position rule above still holds. readValue then
            // returns null because typed is set.
            parser.nextTag();
            return null;
        }
        // nextText reads the element's text and stops on its end tag. The remaining types must
        // hold plain text only.
        String text = parser.nextText();
        if ("string".equals(type)) {
            return text;
        }
        if ("int".equals(type) || "i4".equals(type)) {
            // Text outside the int range, or not a number, throws NumberFormatException, which
            // decodeResponse does not convert.
            return Integer.valueOf(text.trim());
        }
        if ("boolean".equals(type)) {
            String t = text.trim();
            // Only "1" and "true" in any case count as true; "0", "yes" or an empty text give
            // false.
            return "1".equals(t) || "true".equalsIgnoreCase(t);
        }
        if ("double".equals(type)) {
            return Double.valueOf(text.trim());
        }
        if ("base64".equals(type)) {
            return Base64.decode(text.trim(), Base64.DEFAULT);
        }
        if ("dateTime.iso8601".equals(type)) {
            return parseDate(text.trim());
        }
        // Any other element name, for example an i8 type, ends decoding.
        throw new XmlPullParserException("Unknown XML-RPC type <" + type + ">");
    }

    /** yyyyMMdd'T'HH:mm:ss, optionally with a zone (Z, +hh:mm, +hhmm); without one it is UTC. */
    static Date parseDate(String text) throws IOException {
        // Some servers write the date part as yyyy-MM-dd.
        String t = text.length() > 10 && text.charAt(4) == '-' ? text.substring(0, 10).replace("-", "") + text.substring(10) : text;
        // After normalizing, the first 17 characters are the date and time and anything beyond is
        // the zone. For example, a date-part-with-dashes input ending "T12:00:00+02:00" has its
        // first 10 characters reduced to 8, leaving base = the 17-character date and time and zone
        // = "+02:00".
        String base = t.length() >= 17 ? t.substring(0, 17) : t;
        String zone = t.length() > 17 ? t.substring(17) : "";
        try {
            Date date = dateFormat().parse(base);
            // No zone and "Z" both leave the time as parsed in UTC.
            if (zone.length() > 0 && !"Z".equals(zone)) {
                // Any first character other than '-' counts as positive.
                int sign = zone.charAt(0) == '-' ? -1 : 1;
                String digits = zone.substring(1).replace(":", "");
                int hours = Integer.parseInt(digits.substring(0, 2));
                // "+02" has no minute digits, so minutes default to 0.
                int minutes = digits.length() >= 4 ? Integer.parseInt(digits.substring(2, 4)) : 0;
                // The offset is subtracted: 12:00 at +02:00 gives digits "0200", hours 2, minutes
                // 0, and a result 120 minutes earlier, 10:00 UTC.
                date = new Date(date.getTime() - sign * (hours * 60L + minutes) * 60000L);
            }
            return date;
        } catch (ParseException e) {
            throw new IOException("Bad dateTime.iso8601: " + text, e);
        } catch (RuntimeException e) {
            throw new IOException("Bad dateTime.iso8601: " + text, e);
        }
    }
}
