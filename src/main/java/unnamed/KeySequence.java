/*
 * Converts between an ASN.1 sequence and typed fields. The constructor reads positions 0 to 3 as
 * header, identifier, primary key and secondary key, and reads position 4 only when it exists.
 * toASN1Primitive writes the fields back in that same order as a DER sequence. getInstance accepts
 * untyped input.
 */
package unnamed;

public class KeySequence extends ASN1Object
{
    public Asn1Enumerated header;
    public Asn1Identifier identifier;
    public Asn1Encodable primaryKey;
    public Asn1Encodable secondaryKey;
    public OptionalExtra extras;

    /**
     * The sequence needs at least four elements, because indices 0 to 3 are read with no size
     * check.
     */
    public KeySequence(ASN1Sequence seq)
    {
        header = Asn1Enumerated.getInstance(seq.getObjectAt(0));
        identifier = Asn1Identifier.getInstance(seq.getObjectAt(1));
        primaryKey = Asn1Converter.toEncodable(seq.getObjectAt(2));
        secondaryKey = Asn1Converter.toEncodable(seq.getObjectAt(3));
        // the fifth element is optional
        if (seq.size() > 4) extras = OptionalExtra.getInstance(seq.getObjectAt(4));
    }

    /**
     * Null input gives null, and an existing KeySequence is returned as it is. Any other object
     * goes through ASN1Sequence.getInstance first.
     */
    public static KeySequence getInstance(
            Object  obj)
    {
        if (obj instanceof KeySequence)
        {
            return (KeySequence)obj;
        }
        else if (obj != null)
        {
            return new KeySequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public Asn1Encodable getSecondaryKey() {
        return secondaryKey;
    }

    public Asn1Identifier getIdentifier() {
        return identifier;
    }

    public OptionalExtra getExtras() {
        return extras;
    }

    public Asn1Enumerated getHeader() {
        return header;
    }

    public Asn1Encodable getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        AsnVector v = new AsnVector();

        v.add(header);
        v.add(identifier);
        v.add(primaryKey);
        v.add(secondaryKey);
        // When extras is null, a four-element sequence is written, and the constructor reads it
        // back with extras left null.
        if (extras != null) v.add(extras);

        return new DerSequence(v);
    }
}
