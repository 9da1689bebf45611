/*
 * Adapts Files.write to an IOTriFunction: a path, the bytes and the open options go to
 * Files.write, which returns the written path, and any IOException propagates unchanged.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import org.apache.commons.io.function.IOTriFunction;

public final class BytesWriter implements IOTriFunction<Path, byte[], OpenOption[], Path> {

    @Override
    public Path apply(final Path t, final byte[] u, final OpenOption[] v) throws IOException {
        return Files.write(t, u, v);
    }
}
