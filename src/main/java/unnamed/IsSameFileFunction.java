/*
 * Adapts Files.isSameFile to commons-io's IOBiFunction so that two paths can be compared wherever
 * an IOBiFunction is expected.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOBiFunction;

public final class IsSameFileFunction implements IOBiFunction<Path, Path, Boolean> {

    @Override
    public Boolean apply(final Path Path1, final Path Path2) throws IOException {
        return Files.isSameFile(Path1, Path2);
    }
}
