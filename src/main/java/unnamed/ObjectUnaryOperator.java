package unnamed;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOUnaryOperator;
import org.apache.commons.io.function.k;

public final class ObjectUnaryOperator implements IOUnaryOperator {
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
   public final Object apply(Object o) throws IOException {
      return IoUnaryOperatorUtils.apply(o);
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

   @Override
   public UnaryOperator asUnaryOperator() {
      return IoUnaryOperatorUtils.toUnaryOperator(this);
   }
}
