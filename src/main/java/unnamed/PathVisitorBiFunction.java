/*
 * Adapts a SimplePathVisitor to an IOBiFunction. apply casts its arguments to a Path and an
 * IOException and passes them, with the visitor, to SimplePathVisitor.a, while andThen and
 * asBiFunction delegate to IoBiFunctionUtil.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BiFunction;

import org.apache.commons.io.file.SimplePathVisitor;
import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;

public final class PathVisitorBiFunction implements IOBiFunction {
    public final SimplePathVisitor visitor;

    public PathVisitorBiFunction(SimplePathVisitor visitor) {
        this.visitor = visitor;
    }

    @Override
    public IOBiFunction andThen(IOFunction function) {
        return IoBiFunctionUtil.andThen(this, function);
    }

    @Override
    public final Object apply(Object path, Object exception) {
        // Arguments of other types fail with ClassCastException.
        return SimplePathVisitor.a(this.visitor, (Path)path, (IOException)exception);
    }

    @Override
    public BiFunction asBiFunction() {
        return IoBiFunctionUtil.asBiFunction(this);
    }
}
