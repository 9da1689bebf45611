/*
 * Exposes an UncheckedFilterReader's skip as an IOFunction from Long to Long: apply passes the
 * requested count and returns the count the reader reports as skipped. Every composition method
 * calls the IOFunction default, so any chain built from it ends up calling apply. Commons IO's
 * unchecked reader reports I/O failures as UncheckedIOException, not IOException.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * An {@link IOFunction} that delegates to the given {@link UncheckedFilterReader}.
 */
public final class ReaderSkipFunction implements IOFunction<Long, Long> {
  /**
   * All skipping goes through this reader, so each apply call advances its position.
   */
  public final UncheckedFilterReader reader;

  /**
   * Constructs a new instance.
   *
   * @param reader the receiver.
   */
  public ReaderSkipFunction(final UncheckedFilterReader reader) {
    this.reader = reader;
  }

  /**
   * The resulting IOConsumer skips first, then passes the skipped count to after.
   */
  @Override
  public IOConsumer<Long> andThen(final Consumer<? super Long> after) {
    return IOFunction.super.andThen(after);
  }

  @Override
  public IOConsumer<Long> andThen(final IOConsumer<? super Long> after) {
    return IOFunction.super.andThen(after);
  }

  @Override
  public <V> IOFunction<Long, V> andThen(final Function<? super Long, ? extends V> after) {
    return IOFunction.super.andThen(after);
  }

  /**
   * The returned function feeds the skipped count into after and returns whatever after produces.
   */
  @Override
  public <V> IOFunction<Long, V> andThen(final IOFunction<? super Long, ? extends V> after) {
    return IOFunction.super.andThen(after);
  }

  /**
   * The adapter is a plain java.util.function.Function that callers can use where checked
   * exceptions are not allowed.
   */
  @Override
  public Function<Long, Long> asFunction() {
    return IOFunction.super.asFunction();
  }

  /**
   * before turns a V into the Long requested count, which is then passed to apply.
   */
  @Override
  public <V> IOFunction<V, Long> compose(final Function<? super V, ? extends Long> before) {
    return IOFunction.super.compose(before);
  }

  @Override
  public <V> IOFunction<V, Long> compose(final IOFunction<? super V, ? extends Long> before) {
    return IOFunction.super.compose(before);
  }

  /**
   * The resulting supplier gets a count from before and skips that many characters each time it is
   * called.
   */
  @Override
  public IOSupplier<Long> compose(final Supplier<? extends Long> before) {
    return IOFunction.super.compose(before);
  }

  @Override
  public IOSupplier<Long> compose(final IOSupplier<? extends Long> before) {
    return IOFunction.super.compose(before);
  }

  @Override
  public Long apply(final Long n) {
    // The argument goes to the reader's skip and its result is returned as is; a null n throws
    // NullPointerException on unboxing.
    return reader.skip(n);
  }
}
