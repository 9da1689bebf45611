package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;

/**
 * Composes {@link IOFunction} instances.
 *
 * @param <T> the type of the input argument to the function.
 * @param <V> the type of the intermediate value.
 * @param <R> the type of the result.
 */
public final class ComposedIOFunction<T, V, R> implements IOFunction<T, R> {

    /**
     * first's output type V must equal second's input type; the generics enforce it.
     */
    public final IOFunction<T, V> first;
    public final IOFunction<V, R> second;

    /**
     * Constructs the composed IO function.
     *
     * @param first     the first IO function.
     * @param second    the second IO function.
     */
    public ComposedIOFunction(final IOFunction<T, V> first, final IOFunction<V, R> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T input) throws IOException {
        // The cast to R is unchecked; a wrong type only fails where the caller uses the result.
        return second.apply(first.apply(input));
    }
}
