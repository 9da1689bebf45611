package unnamed;

public class ASN1Wrapper
        extends ASN1Object
        {
    public ASN1OctetString content;

    public ASN1Wrapper(ECPoint point) {
        content = new DEROctetString(ECUtil.encodePoint(point));
    }

    public ASN1Wrapper(ASN1OctetString content) {
        this.content = content;
    }

    public static ASN1Wrapper getInstance(
            Object obj)
    {
        if (obj instanceof ASN1Wrapper)
        {
            return (ASN1Wrapper)obj;
        }

        if (obj != null) {
            return new ASN1Wrapper(ASN1OctetString.getInstance(obj));
        }

        return null;

    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return content;
    }
}
