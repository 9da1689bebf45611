/*
 * Models an ASN.1 SEQUENCE of one required component followed by an optional component carried in
 * explicit tag [0]. Instances come from fromObject or fromTagged, which parse a sequence, or from
 * the two-argument constructor. toASN1Primitive writes the same layout back.
 */
package unnamed;

public class OptionalTaggedPair extends ASN1Object {
    public PrimaryComponent required;
    public TaggedComponent optional;

    public static OptionalTaggedPair fromTagged(ASN1TaggedObject taggedObject, boolean explicit) {
        return fromObject(ASN1Sequence.getInstance(taggedObject, explicit));
    }

    /**
     * Returns an existing instance as it is and null for null; any other object must be
     * convertible by ASN1Sequence.getInstance.
     */
    public static OptionalTaggedPair fromObject(Object object) {
        if (object instanceof OptionalTaggedPair) {
            return (OptionalTaggedPair)object;
        }

        if (object == null) {
            return null;
        }

        return new OptionalTaggedPair(ASN1Sequence.getInstance(object));
    }

    public OptionalTaggedPair(ASN1Sequence sequence) {
        // Element 0 must exist. Element 1 is read only when the sequence has exactly two elements,
        // so any further elements are ignored.
        this.required = PrimaryComponent.getInstance(sequence.getObjectAt(0));
        // The second element is optional and explicitly tagged
        if (sequence.size() == 2) {
            this.optional = TaggedComponent.getInstance((ASN1TaggedObject) sequence.getObjectAt(1), true);
        }
    }

    public OptionalTaggedPair(PrimaryComponent required, TaggedComponent optional) {
        this.required = required;
        this.optional = optional;
    }

    public TaggedComponent getOptional() {
        return this.optional;
    }

    public PrimaryComponent getRequired() {
        return this.required;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector encodableVector = new ASN1EncodableVector();
        encodableVector.add(this.required);

        if (this.optional != null) {
            // Written as explicit tag number 0, which the parsing constructor reads back with
            // explicit set to true.
            encodableVector.add(new DERTaggedObject(true, 0, this.optional));
        }

        return new EncodableSequence(encodableVector);
    }
}
