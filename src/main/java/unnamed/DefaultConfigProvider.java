/*
 * Both constructors pass ConfigMessage's default instance to ConfiguredBase; the second ignores
 * its EnumOrdinalMap argument.
 */
package unnamed;

public final class DefaultConfigProvider extends ConfiguredBase implements MessageOrBuilder {
    public DefaultConfigProvider() {
        super(ConfigMessage.getDefaultInstance());
    }

    public DefaultConfigProvider(EnumOrdinalMap marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
