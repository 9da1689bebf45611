/*
 * Pairs an object identifier with an ASN.1 set of parameters and converts between that pair and a
 * two-element ASN.1 sequence. getInstance accepts an existing instance or anything
 * ASN1Sequence.getInstance can read. The sequence constructor reads element 0 as the identifier
 * and element 1 as the parameter set, and toASN1Primitive writes them back in that same order.
 */
package unnamed;

public class AlgorithmPair
    extends ASN1Object
{
    public ObjectIdentifier oid;
    public ASN1Set    parameters;

    public AlgorithmPair(ObjectIdentifier oid, ASN1Set parameters)
    {
        this.oid = oid;
        this.parameters = parameters;
    }

    public AlgorithmPair(ASN1Sequence seq)
    {
        // Any size other than exactly two is rejected before either element is read.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(SequenceMessages.withSize(seq, new StringBuilder("Bad sequence size: ")));
        }

        this.oid = ObjectIdentifierFactory.getInstance(seq.getObjectAt(0));
        this.parameters = ASN1Set.getInstance(seq.getObjectAt(1));
    }

    public static AlgorithmPair getInstance(Object o)
    {
        // An existing instance is returned as is; null input gives null rather than an exception.
        if (o instanceof AlgorithmPair)
        {
            return (AlgorithmPair)o;
        }
        else if (o != null)
        {
            return new AlgorithmPair(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public ObjectIdentifier getOid()
    {
        // Builds a new identifier from the stored one's id string, so the caller gets a separate
        // object, not the field itself.
        return new ObjectIdentifier(this.oid.getId());
    }

    public ASN1Set getParameters()
    {
        return parameters;
    }

    public ASN1Encodable[] getParameterItems()
    {
        return parameters.toArray();
    }

    /**
     * Encodes the identifier and the parameter set as a sequence.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Identifier first, then parameters, matching the order the sequence constructor reads
        // them.
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(oid);
        v.add(parameters);

        return new EncodableSequence(v);
    }
}
