/*
 * Carries two BigInteger values and an int count next to the criticality flag handed to
 * BaseHolder. The getters return the fields as stored, with no checks.
 */
package unnamed;

import java.math.BigInteger;

public class IntegerPairHolder
    extends BaseHolder
{
    public BigInteger first;
    public BigInteger second;
    public int count;

    public IntegerPairHolder(boolean critical, BigInteger first, BigInteger second, int count)
    {
        super(critical);

        this.first = first;
        this.second = second;
        this.count = count;
    }

    public BigInteger getFirst()
    {
        return first;
    }

    public int getCount()
    {
        return count;
    }

    public BigInteger getSecond()
    {
        return second;
    }
}
