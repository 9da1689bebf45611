/*
 * Wraps an ASN.1 sequence of exactly two elements as first and second. It can be built from a
 * parsed sequence, whose elements are passed through Asn1Converter, or directly from two values.
 * toASN1Primitive writes the two values back as a sequence in the same order.
 */
package unnamed;

public class TwoElementSequence extends ASN1Object {
    public Asn1Encodable first;
    public Asn1Encodable second;

    public TwoElementSequence(ASN1Sequence sequence) {
        // A sequence of any other size is rejected, with its type name appended to the message.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException(ASN1Util.appendTypeName(sequence, new StringBuilder("Bad sequence size: ")));
        }
        first = Asn1Converter.convert(sequence.getObjectAt(0));
        second = Asn1Converter.convert(sequence.getObjectAt(1));
    }

    public TwoElementSequence(Asn1Encodable first, Asn1Encodable second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the argument itself if it already has this type, null for null, and otherwise parses
     * it as a sequence, which fails unless it holds exactly two elements.
     */
    public static TwoElementSequence fromObject(Object obj) {
        if (obj instanceof TwoElementSequence) {
            return (TwoElementSequence) obj;
        } else if (obj != null) {
            return new TwoElementSequence(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public Asn1Encodable getSecond() {
        return second;
    }

    public Asn1Encodable getFirst() {
        return first;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vec = new ASN1EncodableVector();
        vec.add(first);
        vec.add(second);
        return new EncodableSequence(vec);
    }
}
