/*
 * Holds up to three optional components and converts them to and from an ASN.1 sequence of
 * explicitly tagged elements: tag 0 for the first, 1 for the second and 2 for the third. Parsing
 * fills whichever fields appear and leaves the rest null. Encoding writes only the non-null
 * fields, in tag order, so a parsed value re-encodes with its elements sorted by tag.
 */
package unnamed;

import java.util.Enumeration;

public class TaggedSequence
    extends ASN1Object
{
    public PrimaryPart firstItem;
    public SecondaryPart secondItem;
    public TertiaryPart thirdItem;



    public TaggedSequence(ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();
        while (e.hasMoreElements())
        {
            // Each element must be a DERTaggedObject or the cast throws ClassCastException; a tag
            // number outside 0 to 2 throws IllegalArgumentException.
            ASN1TaggedObject s = (DERTaggedObject)e.nextElement();
            // Elements may come in any order and any may be missing; a repeated tag overwrites the
            // earlier value.
            switch (s.getTagNo())
            {
            case 0:
                this.firstItem = PrimaryPart.getInstance(s.getBaseObject());
                break;
            case 1:
                this.secondItem = SecondaryPart.getInstance(s.getBaseObject());
                break;
            case 2:
                this.thirdItem = TertiaryPart.getInstance(s.getBaseObject());
                break;
            default:
                throw new IllegalArgumentException("illegal tag");
            }
        }
    }

    public static TaggedSequence getInstance(Object obj)
    {
        // An existing instance is returned unchanged, and null input gives null.
        if (obj instanceof TaggedSequence)
        {
            return (TaggedSequence)obj;
        }
        else if (obj != null)
        {
            return new TaggedSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Constructor from components.
     *
     * @param firstItem first element
     * @param secondItem second element
     * @param thirdItem third element
     */
    public TaggedSequence(PrimaryPart firstItem, SecondaryPart secondItem, TertiaryPart thirdItem)
    {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    public PrimaryPart getFirstItem()
    {
        return firstItem;
    }

    public SecondaryPart getSecondItem()
    {
        return secondItem;
    }

    public TertiaryPart getThirdItem()
    {
        return thirdItem;
    }

    /**
     * Encodes the items that are present as explicitly tagged elements [0], [1] and [2] of a sequence.
     *
     * @return an ASN1Primitive
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        if (firstItem != null)
        {
            // true marks the tag as explicit, wrapping the component's full encoding.
            v.add(new DERTaggedObject(true, 0, firstItem.toASN1Primitive()));
        }

        if (secondItem != null)
        {
            v.add(new DERTaggedObject(true, 1, secondItem.toASN1Primitive()));
        }

        if (thirdItem != null)
        {
            v.add(new DERTaggedObject(true, 2, thirdItem.toASN1Primitive()));
        }

        // An object with all three fields null encodes as an empty sequence.
        return new EncodableSequence(v);
    }
}
