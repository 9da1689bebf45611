/*
 * Contract returning the dx0 result of multiplying p by the BigInteger k.
 */
package unnamed;

import java.math.BigInteger;

public interface ScalarMultiplier
{
    dx0 multiply(dx0 p, BigInteger k);
}
