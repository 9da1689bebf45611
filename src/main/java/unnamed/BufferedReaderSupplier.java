/*
 * Adapts an UncheckedBufferedReader to the Commons IO IOSupplier interface. get passes the stored
 * reader to UncheckedBufferedReader.i and returns that result, while asSupplier and getUnchecked
 * both route through IoSupplierUtils with this instance.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class BufferedReaderSupplier implements IOSupplier {
   public final UncheckedBufferedReader reader;

   @Override
   public Supplier asSupplier() {
      return IoSupplierUtils.toUncheckedSupplier(this);
   }

   @Override
   public Object getUnchecked() {
      return IoSupplierUtils.getUnchecked(this);
   }

   public BufferedReaderSupplier(UncheckedBufferedReader reader) {
      this.reader = reader;
   }

   @Override
   public final Object get() {
      return UncheckedBufferedReader.i(this.reader);
   }
}
