/*
 * Pairs a criticality flag, handed to BaseHolder, with an ExtensionValue, and bases equality and
 * hashing on that value alone. Two holders with equal values but different flags therefore compare
 * equal and hash alike.
 */
package unnamed;

public class ExtensionHolder
    extends BaseHolder
{
    public ExtensionValue value;

    public ExtensionHolder(boolean critical, ExtensionValue value)
    {
        super(critical);
        this.value = value;
    }

    public ExtensionValue getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if ((obj instanceof ExtensionHolder) == false)
        {
            return false;
        }

        ExtensionHolder other = (ExtensionHolder)obj;

        // Two null values count as equal, and a null value never equals a non-null one.
        if (value == null)
        {
            if (other.getValue() == null)
            {
                return true;
            }
        }
        else
        {
            return value.equals(other.getValue());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        if (value != null)
        {
            return value.hashCode();
        }

        return 0;
    }
}
