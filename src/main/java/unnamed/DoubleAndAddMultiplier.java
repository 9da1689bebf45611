package unnamed;

import org.bouncycastle.math.ec.AbstractECMultiplier;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

public class DoubleAndAddMultiplier extends AbstractECMultiplier
{
    /**
     * Left-to-right signed-digit multiplication: each step doubles the
     * accumulator and adds or subtracts p depending on the next bit of k.
     */
    @Override
    public ECPoint multiplyPositive(ECPoint p, BigInteger k)
    {
        ECPoint pPos = p.normalize(); // P
        ECPoint pNeg = pPos.negate(); // -P
        int n = k.bitLength();
        int s = k.getLowestSetBit();
        ECPoint q = pPos;

        for (int i = n - 1; i > s; --i)
        {
            q = q.twicePlus(k.testBit(i) ? pPos : pNeg); // q = 2q +/- P
        }

        q = q.timesPow2(s);

        return q;
    }
}
