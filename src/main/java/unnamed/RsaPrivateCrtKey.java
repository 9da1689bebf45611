/*
 * Extends Bouncy Castle's RSAKeyParameters with public fields and getters for a private exponent,
 * two primes, two prime exponents and a CRT coefficient. The constructor stores every value as
 * given, with no checks.
 */
package unnamed;

import org.bouncycastle.crypto.params.RSAKeyParameters;

import java.math.BigInteger;

public class RsaPrivateCrtKey extends RSAKeyParameters {
    public BigInteger privateExponent;
    public BigInteger primeP;
    public BigInteger primeQ;
    public BigInteger primeExponentP;
    public BigInteger primeExponentQ;
    public BigInteger crtCoefficient;

    public RsaPrivateCrtKey(BigInteger modulus,
                            BigInteger privateExponent,
                            BigInteger publicExponent,
                            BigInteger primeP,
                            BigInteger primeQ,
                            BigInteger primeExponentP,
                            BigInteger primeExponentQ,
                            BigInteger crtCoefficient)
    {
        // The parent receives true as its private-key flag, along with the modulus and the public
        // exponent. The private exponent and the prime values are held only in this class's own
        // fields.
        super(true, modulus, publicExponent);

        this.privateExponent = privateExponent;
        this.primeP = primeP;
        this.primeQ = primeQ;
        this.primeExponentP = primeExponentP;
        this.primeExponentQ = primeExponentQ;
        this.crtCoefficient = crtCoefficient;
    }

    public BigInteger getPrimeExponentP()
    {
        return primeExponentP;
    }

    public BigInteger getPrimeExponentQ()
    {
        return primeExponentQ;
    }

    public BigInteger getPrimeP()
    {
        return primeP;
    }

    public BigInteger getPrivateExponent() {
        return privateExponent;
    }

    public BigInteger getPrimeQ()
    {
        return primeQ;
    }

    public BigInteger getCrtCoefficient()
    {
        return crtCoefficient;
    }
}
