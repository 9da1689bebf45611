/*
 * Builds ASN.1 sets and sequences from a vector, and returns one shared empty instance whenever
 * the vector has no elements instead of allocating a new wrapper.
 */
package unnamed;

public class AsnCollectionFactory {

    public static final ASN1Set EMPTY_SET = new EncodableSet();
    public static final ASN1Sequence EMPTY_SEQUENCE = new EncodableSequence();

    public static ASN1Set setOf(ASN1EncodableVector v) {
        return v.size() < 1 ? EMPTY_SET : new VectorSet(v);
    }

    public static ASN1Sequence sequenceOf(ASN1EncodableVector v) {
        return v.size() < 1 ? EMPTY_SEQUENCE : new VectorSequence(v);
    }

}
