/*
 * Adapts Files.createTempFile to Commons IO's IOTriFunction. apply casts its arguments to a
 * prefix, a suffix and a FileAttribute array, and returns the new file's Path.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class TempFileCreator implements IOTriFunction {

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        return Files.createTempFile((String) obj, (String) obj2, (FileAttribute[]) obj3);
    }
}
