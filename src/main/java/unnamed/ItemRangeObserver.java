/*
 * Callbacks for changes to positional item ranges, covering insertions, removals, moves, in-place
 * changes and full invalidation, plus a nested callback told when an observer is attached or
 * detached.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemRangeObserver {
   void onInserted(int positionStart, int itemCount);

   void onRemoved(int positionStart, int itemCount);

   void onMoved(int fromPosition, int toPosition, int itemCount);

   void onChanged(int positionStart, int itemCount);

   void onInvalidated();

   public interface AttachCallback {
      void onAttached(@NonNull ItemRangeObserver observer);

      void onDetached(@NonNull ItemRangeObserver observer);
   }
}
