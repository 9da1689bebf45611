package unnamed;

/**
 * Implements SchemaInfo with each method doing throw null, which raises NullPointerException, so
 * no call ever returns a value.
 */
public final class UnsupportedImpl implements SchemaInfo {
    @Override
    public final SchemaMessage getDefaultMessage() {
        throw null;
    }

    @Override
    public final boolean isSpecialFormat() {
        throw null;
    }

    @Override
    public final int getFormatVersion() {
        throw null;
    }
}
