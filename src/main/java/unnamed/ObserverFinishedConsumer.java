/*
 * Tells an ObservableInputStream observer that its stream has finished; an IOException from
 * finished propagates, and a non-Observer argument fails the cast.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class ObserverFinishedConsumer implements IOConsumer {

    @Override
    public final void accept(final Object observer) throws IOException {
        ((ObservableInputStream.Observer) observer).finished();
    }


}
