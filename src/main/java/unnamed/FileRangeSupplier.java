/*
 * Holds a file and an offset and, each time get is called, returns the result of FileUtils.k on
 * them, letting any IOException reach the caller.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

public final class FileRangeSupplier implements IOSupplier<Object> {

    public final File file;
    public final long offset;

    public FileRangeSupplier(File file, long offset) {
        this.file = file;
        this.offset = offset;
    }

    @Override
    public Object get() throws IOException {
        return FileUtils.k(file, offset);
    }
}
