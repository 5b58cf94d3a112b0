/*
 * Converts between strings and UTF-8 bytes using CharsetNames.UTF_8; a null input in either
 * direction returns null instead of throwing. Bad input is replaced rather than rejected, as
 * String.getBytes(Charset) and new String(byte[], Charset) do.
 */
package codec;

import java.nio.charset.Charset;

import text.CharsetNames;

public class Utf8Codec {
    private static byte[] encodeWith(String str, Charset charset) {
        if (str == null) {
            return null;
        } else {
            return str.getBytes(charset);
        }
    }

    public static byte[] toUtf8Bytes(String str) {
        return encodeWith(str, CharsetNames.UTF_8);
    }

    private static String decodeWith(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return decodeWith(bytes, CharsetNames.UTF_8);
    }
}
