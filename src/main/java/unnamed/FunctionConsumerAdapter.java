package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

/**
 * An IOConsumer built from an IOFunction and a Consumer. accept, andThen and asConsumer delegate
 * to org.apache.commons.io.function helpers, and accept can throw IOException from that call.
 */
public final class FunctionConsumerAdapter implements IOConsumer {

    public final IOFunction inputFunction;

    /** The output consumer */
    public final Consumer consumer;

    /**
     * Constructs a new instance.
     *
     * @param inputFunction inputFunction
     * @param consumer consumer
     */
    public FunctionConsumerAdapter(
            final IOFunction inputFunction, final Consumer consumer) {
        this.inputFunction = inputFunction;
        this.consumer = consumer;
    }

    @Override
    public final void accept(final Object t) throws IOException {
        org.apache.commons.io.function.k.j(inputFunction, consumer, t);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return org.apache.commons.io.function.j.a(this, after);
    }

    @Override
    public Consumer asConsumer() {
        return org.apache.commons.io.function.j.b(this);
    }

}
