/*
 * Converts strings to bytes and back with Encodings.DEFAULT_CHARSET; a null input returns null in
 * either direction instead of throwing.
 */
package codec;

import rd.Encodings;

import java.nio.charset.Charset;

public abstract class CharsetCodec {
    private static byte[] encodeWith(String string, Charset charset) {
        if (string == null) {
            return null;
        }
        return string.getBytes(charset);
    }

    public static byte[] toBytes(String string) {
        return encodeWith(string, Encodings.DEFAULT_CHARSET);
    }

    private static String decodeWith(byte[] bytes, Charset charset) {
        if (bytes == null) {
            return null;
        }
        // Bytes invalid in the charset become replacement characters rather than an exception.
        return new String(bytes, charset);
    }

    public static String toText(byte[] bytes) {
        return decodeWith(bytes, Encodings.DEFAULT_CHARSET);
    }
}
