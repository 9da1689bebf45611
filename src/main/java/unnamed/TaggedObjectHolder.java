/*
 * Wraps one of three values in a DER tagged object under type TAGGED. The tag is 0 for an
 * AlgorithmSequence, 1 for a ValueHolder and 2 for any other Asn1Encodable.
 */
package unnamed;

public class TaggedObjectHolder extends BaseHolder {

    public TaggedObjectHolder(AlgorithmSequence alg_sequence) {
        super(ObjectTypes.TAGGED, new TaggedHolder(new DERTaggedObject(false, 0, alg_sequence)));
    }

    public TaggedObjectHolder(ValueHolder p_value) {
        super(ObjectTypes.TAGGED, new TaggedHolder(new DERTaggedObject(false, 1, p_value)));
    }

    public TaggedObjectHolder(Asn1Encodable params) {
        super(ObjectTypes.TAGGED, new TaggedHolder(new DERTaggedObject(false, 2, params)));
    }
}
