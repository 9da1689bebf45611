/*
 * Registers one provider algorithm: appends spiCopyright to prefix (changing it), maps
 * algorithmName to that string, and returns a new builder holding className.
 */
package unnamed;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmRegistrar {

    public static StringBuilder registerAlgorithm(StringBuilder prefix, String spiCopyright, ConfigurableProvider provider, String algorithmName, String className) {
        prefix.append(spiCopyright);
        provider.addAlgorithm(algorithmName, prefix.toString());
        return new StringBuilder().append(className);
    }
}
