/*
 * Provider whose constructors both hand a fresh ProviderFactory.create() result to the superclass.
 */
package unnamed;

public final class ConfiguredProvider extends cd6 implements bf6 {
    public ConfiguredProvider() {
        super(ProviderFactory.create());
    }

    public ConfiguredProvider(ProviderOptions options) {
        super(ProviderFactory.create());
    }
}
