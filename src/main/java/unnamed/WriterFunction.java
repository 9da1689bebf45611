package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.k;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriterFunction implements IOFunction {
   public final UncheckedFilterWriter writer;

   @Override
   public IOSupplier compose(IOSupplier supplier) {
      return k.i(this, supplier);
   }

   @Override
   public IOSupplier compose(Supplier supplier) {
      return k.h(this, supplier);
   }

   @Override
   public IOConsumer andThen(IOConsumer consumer) {
      return k.b(this, consumer);
   }

   @Override
   public IOFunction compose(IOFunction function) {
      return k.g(this, function);
   }

   @Override
   public IOFunction andThen(IOFunction function) {
      return k.d(this, function);
   }

   @Override
   public IOFunction andThen(Function function) {
      return k.c(this, function);
   }

   @Override
   public IOConsumer andThen(Consumer consumer) {
      return k.a(this, consumer);
   }

   @Override
   public Function asFunction() {
      return k.e(this);
   }

   @Override
   public IOFunction compose(Function function) {
      return k.f(this, function);
   }

   public WriterFunction(UncheckedFilterWriter writer) {
      this.writer = writer;
   }

   @Override
   public final Object apply(Object o) {
      return UncheckedFilterWriter.k(this.writer, (CharSequence)o);
   }
}
