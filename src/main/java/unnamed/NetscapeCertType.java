/*
 * A BitString holding Netscape certificate type flags, with one constant per bit of the flag byte,
 * built either from an int mask or from another BitString's bytes and pad bits.
 */
package unnamed;

/**
 * The NetscapeCertType object.
 */
public class NetscapeCertType extends BitString {
    public static final int BIT_128 = 0x80;
    public static final int BIT_64 = 0x40;
    public static final int BIT_32 = 0x20;
    public static final int BIT_16 = 0x10;
    public static final int BIT_8 = 0x08;
    public static final int BIT_4 = 0x04;
    public static final int BIT_2 = 0x02;
    public static final int BIT_1 = 0x01;

    /**
     * Constructor.
     */
    public NetscapeCertType(int bits) {
        super(BitString.bytesOf(bits), BitString.padBitsOf(bits));
    }

    /**
     * Constructor.
     */
    public NetscapeCertType(BitString p) {
        super(p.getBytes(), p.getPadBits());
    }

    @Override
    public String toString() {
        // Shows only the first byte as unsigned hex, e.g. BIT_128 | BIT_1 gives "0x81".
        return "NetscapeCertType: 0x" + Integer.toHexString(data[0] & 0xff);
    }
}
