package unnamed;

import com.google.android.gms.internal.measurement.zzkm;

/**
 * Utilities to decode UTF-8 byte sequences.
 */
public final class Utf8Utils {

    /**
     * Returns whether or not the given byte is an ASCII character.
     */
    public static boolean isOneByte(byte b) {
        // A negative byte has its high bit set and belongs to a multi-byte sequence.
        return b >= 0;
    }

    /**
     * Returns whether the byte is not a valid continuation of the form '10XXXXXX'.
     */
    public static boolean isMalformedTrailing(byte b) {
        // Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65 is
        // not one.
        return b > -65;
    }

    /**
     * Decodes 2 bytes of input to a char sequence.
     */
    public static void decodeTwoBytes(
            byte byte1, byte byte2, final char[] resultArr, final int resultPos) throws zzkm {
        // Leading bytes 0xC0 and 0xC1 could only encode values below 0x80, so they are rejected as
        // overlong.
        if (byte1 < (byte) 0xC2 || isMalformedTrailing(byte2)) {
            throw zzkm.c();
        }
        // Example: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
        resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
    }

    /**
     * Decodes 3 bytes of input to a char sequence.
     */
    public static void decodeThreeBytes(
            byte byte1, byte byte2, byte byte3, final char[] resultArr, final int resultPos)
            throws zzkm {
        if (isMalformedTrailing(byte2)
                // overlong? 5 most significant bits must not all be zero
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                // check for illegal surrogate codepoints
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || isMalformedTrailing(byte3)) {
            throw zzkm.c();
        }
        // Example: 0xE2 0x82 0xAC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
        resultArr[resultPos] =
                (char)
                        (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
    }

    /**
     * Decodes 4 bytes of input to a surrogate pair.
     */
    public static void decodeFourBytes(
            byte byte1,
            byte byte2,
            byte byte3,
            byte byte4,
            final char[] resultArr,
            final int resultPos)
            throws zzkm {
        if (isMalformedTrailing(byte2)
                // rejects invalid leading bytes, overlong forms and code points above U+10FFFF
                || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                || isMalformedTrailing(byte3)
                || isMalformedTrailing(byte4)) {
            throw zzkm.c();
        }
        // Writes two chars, so resultArr needs room at resultPos + 1. Example: F0 9F 98 80 gives
        // U+1F600, stored as D83D DE00.
        int codepoint =
                ((byte1 & 0x07) << 18)
                        | ((byte2 & 0x3F) << 12)
                        | ((byte3 & 0x3F) << 6)
                        | (byte4 & 0x3F);
        // high surrogate from the upper 10 bits of the supplementary offset
        resultArr[resultPos] =
                (char) ((codepoint >>> 10) + (Character.MIN_HIGH_SURROGATE - (0x01_00_00 >>> 10)));
        // low surrogate from the lower 10 bits of the code point
        resultArr[resultPos + 1] =
                (char) ((codepoint & 0x03_FF) + Character.MIN_LOW_SURROGATE);
    }
}
