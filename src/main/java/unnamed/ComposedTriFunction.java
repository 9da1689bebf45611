/*
 * Chains IO functions: apply feeds the three arguments to function, then passes its result to
 * after and returns after's value; an IOException from either propagates, and a throw in function
 * skips after.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class ComposedTriFunction
implements IOTriFunction {
    public final IOTriFunction function;
    public final IOFunction after;


    @Override
    public final Object apply(Object first, Object second, Object third) throws IOException {
        return this.after.apply(this.function.apply(first, second, third));
    }

    public ComposedTriFunction(IOTriFunction function, IOFunction after) {
        this.function = function;
        this.after = after;
    }
}
