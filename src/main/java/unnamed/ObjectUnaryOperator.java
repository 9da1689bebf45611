/*
 * An IOUnaryOperator whose apply returns its argument unchanged, including null, and never
 * actually throws the declared IOException, so it serves wherever an identity IO operator is
 * needed.
 */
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

public final class ObjectUnaryOperator implements IOUnaryOperator {




   @Override
   public final Object apply(Object o) throws IOException {
      return o;
   }






}
