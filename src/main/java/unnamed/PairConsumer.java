/*
 * Two-argument callback that consumes a pair of non-null values and returns nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface PairConsumer<T extends Object, U extends Object> {
   void accept(@NonNull T t, @NonNull U u);
}
