/*
 * Read-only List that forwards every call to a Collections.unmodifiableList view of the list it
 * was given. Reads return the backing list's data. Mutating calls throw
 * UnsupportedOperationException, including those made through its iterators and sublists. The view
 * is not a copy, so later changes to the original list show through.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableList<E> implements List<E>, RandomAccess {
    public final List<E> list;

    /**
     * Wraps without copying; a null argument makes Collections.unmodifiableList throw
     * NullPointerException.
     */
    public UnmodifiableList(List<E> list2) {
        this.list = Collections.unmodifiableList(list2);
    }

    /**
     * Backed by the varargs array through Arrays.asList. For example, of("a", "b") has size 2, and
     * writes to an array passed in directly show through.
     */
    @NonNull
    public static <E> UnmodifiableList<E> of(E... elements) {
        return new UnmodifiableList<>(Arrays.asList(elements));
    }

    @NonNull
    public static <E> UnmodifiableList<E> wrap(@NonNull List<E> list2) {
        return new UnmodifiableList<>(list2);
    }

    @Override // java.util.List, java.util.Collection
    public int size() {
        return this.list.size();
    }

    @Override // java.util.List, java.util.Collection
    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override // java.util.List, java.util.Collection
    public boolean contains(@Nullable Object o) {
        return this.list.contains(o);
    }

    /**
     * The returned iterator throws UnsupportedOperationException from remove.
     */
    @Override // java.util.List, java.util.Collection
    @NonNull
    public Iterator<E> iterator() {
        return this.list.iterator();
    }

    /**
     * Returns a new array on each call, so writes to it do not reach the list.
     */
    @Override // java.util.List, java.util.Collection
    @Nullable
    public Object[] toArray() {
        return this.list.toArray();
    }

    @Override // java.util.List, java.util.Collection
    public <T> T[] toArray(@Nullable T[] ts) {
        return this.list.toArray(ts);
    }

    /**
     * Throws UnsupportedOperationException, as do the other add, remove, set, clear and retain
     * methods below.
     */
    @Override // java.util.List, java.util.Collection
    public boolean add(@NonNull E e) {
        return this.list.add(e);
    }

    @Override // java.util.List, java.util.Collection
    public boolean remove(@Nullable Object o) {
        return this.list.remove(o);
    }

    @Override // java.util.List, java.util.Collection
    public boolean containsAll(@NonNull Collection<?> collection) {
        return this.list.containsAll(collection);
    }

    @Override // java.util.List, java.util.Collection
    public boolean addAll(@NonNull Collection<? extends E> collection) {
        return this.list.addAll(collection);
    }

    @Override // java.util.List
    public boolean addAll(int index, @NonNull Collection<? extends E> c) {
        return this.list.addAll(index, c);
    }

    @Override // java.util.List, java.util.Collection
    public boolean removeAll(@NonNull Collection<?> c) {
        return this.list.removeAll(c);
    }

    @Override // java.util.List, java.util.Collection
    public boolean retainAll(@NonNull Collection<?> collection) {
        return this.list.retainAll(collection);
    }

    @Override // java.util.List, java.util.Collection
    public void clear() {
        this.list.clear();
    }

    /**
     * Follows the List contract, so this equals any List holding equal elements in the same order,
     * and hashCode agrees with such lists.
     */
    @Override // java.util.List
    public boolean equals(@Nullable Object o) {
        return this.list.equals(o);
    }

    @Override // java.util.List
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override // java.util.List
    @NonNull
    public E get(int index) {
        return this.list.get(index);
    }

    @Override // java.util.List
    @NonNull
    public E set(int index, @NonNull E element) {
        return this.list.set(index, element);
    }

    @Override // java.util.List
    public void add(int index, @NonNull E element) {
        this.list.add(index, element);
    }

    @Override // java.util.List
    public E remove(int index) {
        return this.list.remove(index);
    }

    @Override // java.util.List
    public int indexOf(@Nullable Object o) {
        return this.list.indexOf(o);
    }

    @Override // java.util.List
    public int lastIndexOf(@Nullable Object o) {
        return this.list.lastIndexOf(o);
    }

    @Override // java.util.List
    @NonNull
    public ListIterator<E> listIterator() {
        return this.list.listIterator();
    }

    @Override // java.util.List
    @NonNull
    public ListIterator<E> listIterator(int index) {
        return this.list.listIterator(index);
    }

    /**
     * The sublist is also unmodifiable and is a view over the same range of the backing list.
     */
    @Override // java.util.List
    @NonNull
    public List<E> subList(int fromIndex, int toIndex) {
        return this.list.subList(fromIndex, toIndex);
    }
}
