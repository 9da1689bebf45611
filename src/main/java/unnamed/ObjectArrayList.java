/*
 * Array-backed list of objects. Elements live in array slots 0 to size-1, the remaining slots are
 * spare capacity, and every change increments modCount. Mutating methods call checkMutable first,
 * and EMPTY_LIST has isMutable set to false at class load. copyWithCapacity builds a new list over
 * a copied array of the requested length.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList
        extends MutableListBase
        implements RandomAccess {

    public static final ObjectArrayList EMPTY_LIST;

    static {
        EMPTY_LIST = new ObjectArrayList(new Object[0], 0);
        EMPTY_LIST.isMutable = false;
    }

    public static ObjectArrayList emptyList() {
        return EMPTY_LIST;
    }

    public Object[] array;

    public int size;

    public ObjectArrayList() {
        // The default capacity is ten slots, with size zero.
        this(new Object[10], 0);
    }

    /**
     * The given array is used directly, not copied, and size must not exceed its length.
     */
    public ObjectArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        // index may equal size, which appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        // When there is spare room, the tail from index moves one slot right in place.
        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Grow the array
            Object[] newArray = new Object[Arithmetic.scale(size, 3, 2, 1)];

            // Copy over prefix
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy over suffix
            System.arraycopy(array, index, newArray, index + 1, size - index);
            this.array = newArray;
        }

        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        // A full array grows to size*3/2+1 slots; e.g. 10 becomes 16 and 0 becomes 1, so a
        // zero-length array can still grow.
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = element;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        // Valid indexes are 0 to size-1; spare capacity slots are never reachable through get, set
        // or remove.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object value = array[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object value = array[index];
        array[index] = element;
        modCount++;
        return value;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ProtobufList copyWithCapacity(int capacity) {
        // A capacity below size is rejected because elements would be lost; Arrays.copyOf pads any
        // extra slots with null.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        } else {
            Object[] newArray = Arrays.copyOf(this.array, capacity);
            return new ObjectArrayList(newArray, size);
        }
    }

    public final String outOfBoundsMessage(int index) {
        return TextJoiner.join("Index:", index, ", Size:", size);
    }
}
