package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

/**
 * Three-argument function that writes lines to a file with {@link Files#write}.
 */
public final class PathWriteFunction implements IOTriFunction {


    @Override
    public final Object apply(final Object path, final Object lines, final Object options) throws IOException {
        // lines must be an Iterable of CharSequence. Files.write encodes them as UTF-8, ends each
        // with the platform line separator, and returns the path.
        return Files.write((Path) path, (Iterable) lines, (OpenOption[]) options);
    }
}
