/*
 * Wraps one fixed value as both a ValueFactory and a LazyValue; get returns that same reference on
 * every call, and null values share one static instance.
 */
package unnamed;

/**
 * A factory that always returns the same instance, which may be null.
 */
public final class FixedInstanceFactory<T> implements ValueFactory<T>, LazyValue<T> {
    public static final FixedInstanceFactory<Object> NULL_INSTANCE = new FixedInstanceFactory<>(null);
    public final T instance;

    @SuppressWarnings("unchecked")
    public static <T> ValueFactory<T> ofNullable(T t) {
        // Null maps to the shared NULL_INSTANCE, so every null-valued factory made here is the
        // same object.
        return t == null ? (ValueFactory<T>) NULL_INSTANCE : new FixedInstanceFactory<T>(t);
    }

    public static <T> ValueFactory<T> of(T t) {
        return new FixedInstanceFactory<T>(NullChecks.checkNotNullWithMessage(t, "instance cannot be null"));
    }

    @SuppressWarnings("unchecked")
    public static <T> FixedInstanceFactory<T> empty() {
        // The unchecked cast holds for any T because NULL_INSTANCE's final field is null.
        return (FixedInstanceFactory<T>) NULL_INSTANCE;
    }

    public FixedInstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
