/*
 * Holds one AsnChoiceWrapper and delegates ASN.1 encoding to it. getInstance returns an existing
 * AsnWrapper unchanged, wraps any other non-null object through AsnChoiceWrapper.getInstance, and
 * maps null to null.
 */
package unnamed;

public class AsnWrapper
    extends ASN1Object
{
    public AsnChoiceWrapper value;

    public AsnWrapper(String value)
    {
        this(new AsnChoiceWrapper( value ));
    }

    public AsnWrapper(AsnChoiceWrapper value)
    {
        this.value = value;
    }

    public static AsnWrapper getInstance(Object obj)
    {
        if (obj instanceof AsnWrapper)
        {
            return (AsnWrapper)obj;
        }
        else if (obj != null)
        {
            return new AsnWrapper(AsnChoiceWrapper.getInstance(obj));
        }

        return null;
    }

    public AsnChoiceWrapper getValue()
    {
        return value;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return value.toASN1Primitive();
    }
}
