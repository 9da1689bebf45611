package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

/**
 * Adapts a {@link Consumer} to a {@link IOConsumer}.
 *
 */
public final class ConsumerAdapter2<T> implements IOConsumer<T> {

    /** The adapted functional interface. */
    public final Consumer<T> delegate;

    /**
     * Constructs a new instance to adapt the given consumer.
     *
     * @param delegate Adapted functional interface.
     */
    public ConsumerAdapter2(final Consumer<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(final T t) {
        // A Consumer cannot throw checked exceptions, so this adapter never adds an IOException.
        delegate.accept(t);
    }

    @Override
    public IOConsumer<T> andThen(final IOConsumer<? super T> after) {
        // No change from the IOConsumer defaults.
        return IOConsumer.super.andThen(after);
    }

    @Override
    public Consumer<T> asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}
