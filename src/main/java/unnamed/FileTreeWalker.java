/*
 * Adapts Files.walkFileTree to Commons IO's IOQuadFunction. apply casts its arguments to a start
 * Path, an option Set, a max depth and a FileVisitor, and returns the Path that walkFileTree
 * returns.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;

public final class FileTreeWalker implements IOQuadFunction {

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) throws IOException {
        return Files.walkFileTree((Path) obj, (Set) obj2, ((Integer) obj3).intValue(), (FileVisitor) obj4);
    }
}
