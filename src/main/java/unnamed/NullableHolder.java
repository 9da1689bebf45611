/*
 * Wraps one value that get returns; ofNullable maps null to the shared EMPTY holder, whose get
 * returns null, and of passes its argument through am3.c first.
 */
package unnamed;

public final class NullableHolder<T> implements n31<T>, lg2<T> {
    public static final NullableHolder<Object> EMPTY = new NullableHolder<>(null);

    public static <T> n31<T> ofNullable(T instance) {
        if (instance == null) {
            return empty();
        }
        return new NullableHolder<>(instance);
    }

    public NullableHolder(T instance) {
        this.value = instance;
    }

    public static <T> n31<T> of(T instance) {
        return new NullableHolder((T) am3.c(instance, "instance cannot be null"));
    }

    public static <T> NullableHolder<T> empty() {
        // Unchecked cast: the single EMPTY instance is reused for every type parameter.
        return (NullableHolder<T>) EMPTY;
    }

    @Override
    public T get() {
        T t = this.value;
        return t;
    }

    public final T value;
}
