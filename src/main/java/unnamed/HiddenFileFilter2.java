/*
 * Adapts Files.isHidden to an IOFunction that returns a boxed Boolean for a Path.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class HiddenFileFilter2 implements  IOFunction {
    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) throws IOException {
        // An argument that is not a Path throws ClassCastException.
        return Files.isHidden((Path) obj);
    }
}
