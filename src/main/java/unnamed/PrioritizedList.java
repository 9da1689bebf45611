/*
 * Keeps an ordered list holding at most one item per runtime class. mapByType records the current
 * item for each class, and every adder goes through removeExistingOfClass, which drops the older
 * same-class item from list before the new one is put at the front or back. The collection and
 * varargs adders loop over prependItem or appendItem, null arguments and null items are ignored,
 * and each adder returns this for chaining.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Collection which ensures that there is at most one element of a certain declared class.
 */
public final class PrioritizedList<E> {

    public final LinkedList<E> list = new LinkedList<E>();
    public final Map<Class<?>, E> mapByType = new HashMap<Class<?>, E>();

    public PrioritizedList<E> prependAll(Collection<E> items) {
        if (items == null) {
            return this;
        }
        for (E item : items) {
            prependItem(item);
        }
        return this;
    }

    public PrioritizedList<E> prependVarargs(E... items) {
        if (items == null) {
            return this;
        }
        for (E item : items) {
            prependItem(item);
        }
        return this;
    }

    public PrioritizedList<E> appendAll(Collection<E> items) {
        if (items == null) {
            return this;
        }
        for (E item : items) {
            appendItem(item);
        }
        return this;
    }

    public PrioritizedList<E> appendVarargs(E... items) {
        if (items == null) {
            return this;
        }
        for (E item : items) {
            appendItem(item);
        }
        return this;
    }

    public PrioritizedList<E> prependItem(E item) {
        if (item == null) {
            return this;
        }
        removeExistingOfClass(item);
        this.list.addFirst(item);
        return this;
    }

    public PrioritizedList<E> appendItem(E item) {
        if (item == null) {
            return this;
        }
        removeExistingOfClass(item);
        this.list.addLast(item);
        return this;
    }

    public LinkedList<E> copyItems() {
        // Returns a fresh LinkedList, so callers may change it without affecting list.
        return new LinkedList<E>(this.list);
    }

    public final void removeExistingOfClass(E item) {
        // Keyed by exact getClass(), so subclasses count separately; e.g. prepending A1, B, then
        // A2 of A1's class leaves [A2, B].
        E oldItem = this.mapByType.remove(item.getClass());
        if (oldItem != null) { // oldItem might have been already in the list
            this.list.remove(oldItem);
        }
        this.mapByType.put(item.getClass(), item);
    }

}
