/*
 * Adapts Files.readAllBytes to commons-io's IOFunction so that file contents load wherever an
 * IOFunction is expected. A failed read surfaces as IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

/**
 * Reads all bytes of the given file.
 */
public final class ReadBytesFunction implements IOFunction<Path, byte[]> {

    @Override
    public byte[] apply(final Path path) throws IOException {
        return Files.readAllBytes(path);
    }
}
