/*
 * Registers each accepted file for deletion when the JVM exits, through Commons IO; an argument
 * that is not a File fails at the cast with ClassCastException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOConsumer;

public final class DeleteOnExitConsumer implements IOConsumer {

    @Override
    public final void accept(final Object file) throws IOException {
        FileUtils.forceDeleteOnExit((File) file);
    }


}
