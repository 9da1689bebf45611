package unnamed;

public class TaggedValue
    extends x
    implements m
{
    public int tagNo;
    public o value;

    public static TaggedValue fromObject(
        Object  obj)
    {
        // Null and TaggedValue are returned as they are, and j0 is read by its tag. Anything else
        // throws.
        if (obj == null || obj instanceof TaggedValue)
        {
            return (TaggedValue)obj;
        }

        if (obj instanceof j0)
        {
            return new TaggedValue((j0)obj);
        }

        throw new IllegalArgumentException(ObjectTags.prefixWithClassName(obj, "unknown object in factory: "));
    }


    public TaggedValue() {
        value = ph0.M3;
        tagNo = 0;
    }

    public TaggedValue(b34 pt) {
        tagNo = 1;
        value = pt;

    }

    /**
     * @param tagNo tag value
     * @param value object to be tagged
     */
    public TaggedValue(int tagNo, o value) {
        this.tagNo = tagNo;
        this.value = value;


    }

    /**
     * Reads the value from a tagged object according to its tag number.
     *
     * @param obj the tagged object
     */
    public TaggedValue(j0 obj) {
        tagNo = obj.getTagNo();
        // Tags 0 and 2 both store ph0.M3, and tag 1 reads a b34. Any other tag keeps its number
        // but leaves value null.
        switch (obj.getTagNo()) {
            case 0:
                value = ph0.M3;
                break;
            case 1:
                value = b34.e(obj, false);
                break;
            case 2:
                value = ph0.M3;
                break;
        }


    }

    /**
     * Return the object that is tagged
     *
     * @param   tagged      the tagged object.
     * @param   explicit    a boolean
     * @return  the tagged object
     * @throws  IllegalArgumentException for invalid objects
     */
    public static TaggedValue fromTagged(j0 tagged, boolean explicit) {
        // explicit is not used; the object comes from tagged.n().
        return TaggedValue.fromObject(tagged.n());
    }

    public o getValue() {
        return value;
    }

    public int getTagNo() {
        return tagNo;
    }

    @Override
    public c0 toASN1Primitive() {
     return new di0(false, tagNo, value);
    }
}
