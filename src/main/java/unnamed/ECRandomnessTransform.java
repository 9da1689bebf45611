/*
 * Re-randomizes a pair of elliptic-curve points under a public key point Q with generator G. A
 * fresh scalar k is drawn by ScalarGenerator from the domain order and the random source, k·G is
 * added to the first point and k·Q to the second, and both results are normalized. init must run
 * first to set the key and random source, or transform throws. Each call stores its k, so
 * getTransformValue returns the scalar from the latest transform.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ECRandomnessTransform
    implements PointPairTransform
{
    public ECPublicKeyParams publicKey;

    public SecureRandom        random;
    public BigInteger          transformValue;
    public ECRandomnessTransform()
    {
    }

    @Override
    public void init(CipherParameters params)
    {
        if (params instanceof RandomizedParameters)
        {
            RandomizedParameters param = (RandomizedParameters)params;

            // A wrapper around anything other than ECPublicKeyParams is rejected, just like an
            // unknown parameter type.
            if (param.getParameters() instanceof ECPublicKeyParams)
            {
                this.publicKey = (ECPublicKeyParams)param.getParameters();
            }
            else
            {
                throw new IllegalArgumentException("ECPublicKeyParameters are required for new randomness transform.");
            }

            this.random = param.getRandom();
        }
        else if (params instanceof ECPublicKeyParams)
        {
            this.publicKey = (ECPublicKeyParams)params;

            // A bare key gets a new SecureRandom, while wrapped parameters supply their own random
            // source.
            this.random = new SecureRandom();
        }
        else
        {
            throw new IllegalArgumentException("ECPublicKeyParameters are required for new randomness transform.");
        }
    }

    @Override
    public PointPair transform(PointPair cipherText)
    {
        if (publicKey == null)
        {
            throw new IllegalStateException("ECNewRandomnessTransform not initialised");
        }

        BigInteger k = ScalarGenerator.generate(publicKey.getDomain().getOrder(), random);

        ECPointValue kG = publicKey.getDomain().getGenerator().multiply(k);
        ECPointValue kS = publicKey.getPoint().multiply(k).add(cipherText.getSecond());

        // This value is overwritten on every call, so read it before the next transform.
        transformValue = k;

        return new PointPair(cipherText.getFirst().add(kG).normalize(), kS.normalize());
    }

    @Override
    public BigInteger getTransformValue()
    {
        return transformValue;
    }
}
