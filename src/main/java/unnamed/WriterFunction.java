/*
 * Adapts an UncheckedFilterWriter to IOFunction. apply casts its argument to CharSequence, appends
 * it to the writer and returns whatever append returns, so an argument that is not a CharSequence
 * throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriterFunction implements IOFunction {
   public final UncheckedFilterWriter writer;










   public WriterFunction(UncheckedFilterWriter writer) {
      this.writer = writer;
   }

   @Override
   public final Object apply(Object o) {
      return this.writer.append((CharSequence)o);
   }
}
