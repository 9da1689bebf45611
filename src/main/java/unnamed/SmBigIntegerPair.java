/*
 * Pairs a PairedElement with a BigInteger in public fields that the constructor assigns.
 */
package unnamed;

import java.math.BigInteger;

public class SmBigIntegerPair {

    public PairedElement first;
    public BigInteger second;

    public SmBigIntegerPair(PairedElement first, BigInteger second) {
        this.first = first;
        this.second = second;
    }

}
