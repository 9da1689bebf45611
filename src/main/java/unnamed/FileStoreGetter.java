/*
 * Wraps Files.getFileStore as an IOFunction, mapping a path to the file store that holds it and
 * propagating IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class FileStoreGetter implements IOFunction<Path, FileStore> {

    @Override
    public FileStore apply(final Path t) throws IOException {
        return Files.getFileStore(t);
    }
}
