/*
 * Converts a Path to a File; Path.toFile throws UnsupportedOperationException for paths outside
 * the default file system.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;

public final class PathUtils
{
    public static File toFile(final Path path)
    {
        return path.toFile();
    }
}
