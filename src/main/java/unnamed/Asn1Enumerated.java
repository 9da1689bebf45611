/*
 * Wraps an ASN1Integer as a BouncyCastle ASN1Object that holds a small enumerated number, with
 * shared instances for 0 through 6. getInstance normalises its input, getValue reads the number,
 * and toASN1Primitive hands back the wrapped integer for encoding.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

import java.math.BigInteger;

public class Asn1Enumerated
        extends ASN1Object {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final Asn1Enumerated ZERO_INSTANCE = new Asn1Enumerated(0);
    public static final Asn1Enumerated ONE_INSTANCE = new Asn1Enumerated(1);
    public static final Asn1Enumerated TWO_INSTANCE = new Asn1Enumerated(2);
    public static final Asn1Enumerated THREE_INSTANCE = new Asn1Enumerated(3);
    public static final Asn1Enumerated FOUR_INSTANCE = new Asn1Enumerated(4);
    public static final Asn1Enumerated FIVE_INSTANCE = new Asn1Enumerated(5);
    public static final Asn1Enumerated SIX_INSTANCE = new Asn1Enumerated(6);
    public ASN1Integer value;

    public Asn1Enumerated(int value) {
        this(new ASN1Integer(value));
    }

    public Asn1Enumerated(ASN1Integer value) {
        this.value = value;
    }

    /**
     * An existing Asn1Enumerated is returned as is and null stays null. Anything else goes through
     * ASN1Integer.getInstance, which throws IllegalArgumentException for objects it cannot read as
     * an integer.
     */
    public static Asn1Enumerated getInstance(Object obj) {
        if ((obj instanceof Asn1Enumerated)) {
            return (Asn1Enumerated) obj;
        }
        if (obj != null) {
            return new Asn1Enumerated(ASN1Integer.getInstance(obj));
        }
        return null;
    }

    public BigInteger getValue() {
        return this.value.getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Encodes as the wrapped INTEGER, not as an ENUMERATED tag.
        return this.value;
    }
}
