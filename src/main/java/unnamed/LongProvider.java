package unnamed;

/**
 * Simple interface that provides a long value.
 */
public interface LongProvider {

    /**
     * Gets the value.
     *
     * @return the value.
     */
    long getValue();

}
