package unnamed;

import java.io.IOException;

/**
 * Holds raw bytes that are written and read back as UTF-8 text.
 */
public class DerOctetString
    extends ASN1Primitive
    implements ASN1String
{
    public byte[] octets;

    /**
     * Return an instance from the given object or from its encoding as a byte array.
     */
    public static DerOctetString getInstance(
        Object obj)
    {
        // A null argument returns null rather than throwing.
        if (obj == null || obj instanceof DerOctetString)
        {
            return (DerOctetString)obj;
        }

        if (obj instanceof byte[])
        {
            try
            {
                // Any parse failure, including this cast, surfaces as IllegalArgumentException.
                return (DerOctetString)fromByteArray((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(ExceptionMessages.appendMessage(e, new StringBuilder("encoding error in getInstance: ")));
            }
        }

        throw new IllegalArgumentException(ObjectTags.prefixWithClassName(obj, "illegal object in getInstance: "));
    }

    /**
     * Constructor from a given String.
     *
     * @param string the text to encode.
     */
    public DerOctetString(String string)
    {
        // Stores the UTF-8 bytes; getString decodes them back.
        this.octets = Utf8Codec.encode(string);
    }

    /**
     * Basic constructor.
     *
     * @param octets The encoded bytes.
     */
    public DerOctetString(byte[] octets)
    {
        // Keeps the caller's array without copying, so later changes to it show through.
        this.octets = octets;
    }

    /**
     * Return the object held by a tagged object.
     *
     * @param taggedObject the tagged object.
     * @param isExplicit true if the object is explicitly tagged.
     *
     * @return a DerOctetString.
     */
    public static DerOctetString getInstanceFromTagged(
        ASN1TaggedObject taggedObject,
        boolean isExplicit)
    {
        ASN1Primitive object = taggedObject.getObject();

        // Explicit tags, or implicit ones already holding this type, go through getInstance.
        // Otherwise the content is read as an octet string and rewrapped.
        if (isExplicit || (object instanceof DerOctetString))
        {
            return getInstance(object);
        }
        else
        {
            return new DerOctetString(ASN1OctetString.getInstance(object).getOctets());
        }
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public boolean asn1Equals(ASN1Primitive o)
    {
        if (!(o instanceof DerOctetString))
        {
            return false;
        }

        DerOctetString other = (DerOctetString)o;

        // Equality by byte content, consistent with hashCode.
        return ArrayUtils.areEqual(octets, other.octets);
    }

    @Override
    public int hashCode()
    {
        return ArrayUtils.hash(octets);
    }

    @Override
    public void encode(
        Asn1OutputStream out)
        throws IOException
    {
        // tag 12
        out.writeTagged(12,octets);
    }

    @Override
    public int encodedLength()
        throws IOException
    {
        // Must match what encode writes: tag byte, length field, content. With a one-byte length
        // field, 5 bytes give 1 + 1 + 5 = 7.
        return 1 + LengthCalculator.sizeOf(octets.length) + octets.length;
    }

    @Override
    public String getString()
    {
        return Utf8Codec.decode(octets);
    }

    @Override
    public String toString()
    {
        return getString();
    }
}
