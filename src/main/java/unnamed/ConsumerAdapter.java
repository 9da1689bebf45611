/*
 * Adapts a standard java.util.function.Consumer to the commons-io IOConsumer interface, so it can
 * be passed where an IOConsumer is required.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class ConsumerAdapter implements IOConsumer {

    /**
     * The wrapped consumer. accept forwards each value to it unchanged, so its exceptions pass
     * straight through.
     */
    public final Consumer consumer;

    public ConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object t) {
        this.consumer.accept(t);
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public IOConsumer andThen(IOConsumer after) {
        return org.apache.commons.io.function.j.a(this, after);
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public Consumer asConsumer() {
        return org.apache.commons.io.function.j.b(this);
    }
}
