/*
 * Holds an hg5 algorithm paired with a v number, built from raw values, from another object
 * through getInstance, or from objects that expose h() and i(); toASN1Primitive emits the pair
 * with the algorithm first, then the number.
 */
package unnamed;

import java.math.BigInteger;

public class AlgorithmSequence extends x {

    /**
     * Returns the argument unchanged when it already is an AlgorithmSequence and null for null;
     * anything else is converted with d0.m before its entries are read.
     */
    public static AlgorithmSequence getInstance(Object b) {
        if (b instanceof AlgorithmSequence) {
            return (AlgorithmSequence) b;
        } else if (b != null) {
            return new AlgorithmSequence(d0.m(b));
        } else {
            return null;
        }
    }

    public AlgorithmSequence(hg5 algorithmIdentifier, BigInteger bigInteger) {
        super();
        this.algorithm = algorithmIdentifier;
        this.number = new v(bigInteger);
    }

    public AlgorithmSequence(sg5 algorithmIdentifier, BigInteger bigInteger) {
        super();
        this.algorithm = hg5.i(algorithmIdentifier);
        this.number = new v(bigInteger);
    }

    public AlgorithmSequence(sg5 algorithmIdentifier, v integer) {
        super();
        this.algorithm = hg5.i(algorithmIdentifier);
        this.number = integer;
    }

    public AlgorithmSequence(d0 sequence) {
        super();
        // Entry 0 becomes the algorithm and entry 1 the number; a value at index 1 that is not a v
        // throws ClassCastException.
        this.algorithm = hg5.i(sequence.o(0));
        this.number = (v) sequence.o(1);
    }

    public AlgorithmSequence(ay tbsCertificate) {
        super();
        this.algorithm = tbsCertificate.h();
        this.number = tbsCertificate.i();
    }

    public AlgorithmSequence(mg5 tbsCertificate) {
        super();
        this.algorithm = tbsCertificate.h();
        this.number = tbsCertificate.i();
    }

    public hg5 getAlgorithm() {
        return this.algorithm;
    }

    public v getNumber() {
        return this.number;
    }

    @Override
    public c0 toASN1Primitive() {
        // Adds the algorithm before the number, the same index order the d0 constructor reads them
        // in.
        p v1 = new p();
        v1.a(this.algorithm);
        v1.a(this.number);
        return new wh0(v1);
    }

    public hg5 algorithm;
    public v number;
}
