/*
 * Contract for producers of a PemObject; generation may throw PemGenerationException.
 */
package unnamed;

import org.spongycastle.util.io.pem.PemObject;

import org.spongycastle.util.io.pem.PemGenerationException;

public interface PemObjectGenerator
{
    PemObject generate()
        throws PemGenerationException;
}
