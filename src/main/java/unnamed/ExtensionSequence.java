/*
 * Models an ASN.1 sequence of two required elements, followed by an optional explicitly tagged [0]
 * info element and an optional [1] sequence of extension entries. Objects are built either from
 * their parts or by parsing a sequence. toASN1Primitive writes the parts back in the same order
 * and omits absent optional parts.
 */
package unnamed;

import java.util.Enumeration;

public class ExtensionSequence extends ASN1Object {
    public cb3 firstElement;
    public ya3 secondElement;
    public ch0 optionalInfo;
    /**
     * Null when no extension data was given or parsed; an empty array passed to the constructor
     * still yields an empty sequence, which is then encoded.
     */
    public ASN1Sequence extensionData;

    public ExtensionSequence(final cb3 firstElement, final ya3 secondElement) {
        this(firstElement, secondElement, null, null);
    }

    public ExtensionSequence(final cb3 firstElement, final ya3 secondElement, final ch0 optionalInfo) {
        this(firstElement, secondElement, optionalInfo, null);
    }

    public ExtensionSequence(final cb3 firstElement, final ya3 secondElement, final ch0 optionalInfo, final yt[] extensionData) {
        this.firstElement = firstElement;
        this.secondElement = secondElement;
        this.optionalInfo = optionalInfo;

        // A null array leaves extensionData null, so getExtensions later returns null rather than
        // an empty array.
        if (extensionData != null) {
            ASN1EncodableVector vector = new ASN1EncodableVector();

            for (int i = 0; i != extensionData.length; i++) {
                vector.add(extensionData[i]);
            }

            this.extensionData = new wh0(vector);
        }
    }

    public ExtensionSequence(final ASN1Sequence seq) {
        Enumeration e = seq.getObjects();

        // The first two elements are read by position; a sequence with fewer than two makes
        // nextElement throw.
        firstElement = cb3.h(e.nextElement());
        secondElement = ya3.g(e.nextElement());

        // tag 0 holds the optional info, any other tag the extension data
        while (e.hasMoreElements()) {
            // Every element after the first two must be tagged, or this cast throws
            // ClassCastException; a repeated tag overwrites the earlier value.
            ASN1TaggedObject o = (ASN1TaggedObject) e.nextElement();
            int tag = o.getTagNo();

            switch (tag) {
                case 0:
                    optionalInfo = ch0.p(o, true);
                    break;
                default:
                    // Any nonzero tag is accepted here, although toASN1Primitive always writes tag
                    // 1.
                    extensionData = ASN1Sequence.getInstance(o, true);
                    break;
            }
        }
    }

    /**
     * Returns an existing instance unchanged, null for null, and otherwise parses whatever
     * ASN1Sequence.getInstance accepts.
     */
    public static ExtensionSequence fromObject(final Object obj) {
        if (obj instanceof ExtensionSequence) {
            return (ExtensionSequence) obj;
        }

        if (obj != null) {
            return new ExtensionSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }


    /**
     * Wraps a present value in an explicit tag and skips nulls, which keeps absent optional fields
     * out of the encoding.
     */
    public final void addTaggedObject(ASN1EncodableVector v, final int tagNo, final ASN1Encodable obj) {
        if (obj != null) {
            v.add(new di0(true, tagNo, obj));
        }
    }

    public ya3 getSecondElement() {
        return secondElement;
    }

    /**
     * Rebuilds the entries from the stored sequence on each call, converting each element with
     * yt.e.
     */
    public yt[] getExtensions() {
        if (extensionData == null) {
            return null;
        }

        yt[] extensions = new yt[extensionData.size()];

        for (int i = 0; i != extensions.length; i++) {
            extensions[i] = yt.e(extensionData.getObjectAt(i));
        }

        return extensions;
    }

    public cb3 getFirstElement() {
        return firstElement;
    }

    public ch0 getOptionalInfo() {
        return optionalInfo;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(firstElement);
        v.add(secondElement);
        // Tags 0 and 1 match what the parsing constructor reads back, so an encoded object parses
        // into the same fields.
        addTaggedObject(v, 0, optionalInfo);
        addTaggedObject(v, 1, extensionData);

        return new wh0(v);
    }
}
