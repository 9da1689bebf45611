/*
 * ASN.1 pair of an element of type y and an arbitrary value, parsed from and encoded as a
 * two-element sequence. fromObject and the sequence constructor build it from encoded input, and
 * toASN1Primitive writes it back in the same order.
 */
package unnamed;

import java.io.IOException;

public class SignedPair extends ASN1Object {

    public y firstElement;
    public ASN1Encodable secondElement;


    public SignedPair(final y oid, final ASN1Encodable element) {
        this.firstElement = oid;
        this.secondElement = element;
    }

    /**
     * Reads a two-element sequence; the second element is re-parsed from its DER encoding.
     */
    public SignedPair(final ASN1Sequence sequence) {
        // Any size other than exactly two is rejected, and the message includes the actual size.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException(SequenceSizeFormatter.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
        }
        // A first element that is not of type y makes this cast throw ClassCastException.
        this.firstElement = (y) sequence.getObjectAt(0);

        try {
            byte[] bytes = sequence.getObjectAt(1).toASN1Primitive().getEncoded("DER");
            this.secondElement = ASN1Primitive.fromByteArray(bytes);
        } catch (IOException ex) {
            // An encode or re-parse failure becomes an unchecked exception, so callers need not
            // declare IOException.
            throw new IllegalStateException();
        }
    }

    /**
     * Returns an existing instance unchanged, null for null, and otherwise parses the input as a
     * sequence.
     */
    public static SignedPair fromObject(Object obj) {
        if (obj instanceof SignedPair) {
            return (SignedPair) obj;
        }

        if (obj != null) {
            return new SignedPair(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public y getFirstElement() {
        return firstElement;
    }

    public ASN1Encodable getSecondElement() {
        return secondElement;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(this.firstElement);
        vector.add(this.secondElement);
        // Field order matches the parsing constructor, so an encoded pair parses back into the
        // same two elements.
        return new wh0(vector);
    }
}
