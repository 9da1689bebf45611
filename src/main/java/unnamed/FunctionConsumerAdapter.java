package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

/**
 * An IOConsumer built from an IOFunction and a Consumer. accept passes the function's result to
 * the consumer, and can throw IOException from the function.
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
        consumer.accept(inputFunction.apply(t));
    }



}
