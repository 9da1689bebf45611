/*
 * Adapts Files.move to an untyped three-argument IO function, so callers pass source, target and
 * options as plain objects.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

/**
 * Three-argument function that moves a file with {@link Files#move}.
 */
public final class PathMoveFunction implements IOTriFunction {


    @Override
    public final Object apply(final Object source, final Object target, final Object options) throws IOException {
        // Arguments must be a Path, a Path and a CopyOption array, or the casts throw
        // ClassCastException; the result is the path Files.move returns.
        return Files.move((Path) source, (Path) target, (CopyOption[]) options);
    }
}
