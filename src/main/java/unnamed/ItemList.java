/*
 * Holds a repeated list of Item2 values as a pd6 message. addItem writes into the list, and v
 * answers requests chosen by a numeric selector. A static DEFAULT_INSTANCE is registered when the
 * class loads and backs newBuilder and getDefaultInstance.
 */
package unnamed;

import java.util.List;

/**
 * Item collection. Protocol buffer representation.
 */
public final class ItemList extends pd6 implements bf6 {
    public ItemList() {
        this.items = jf6.b();
    }

    public static void addItem(ItemList instance, Item2 item) {
        // getClass() throws NullPointerException for a null item before the list is touched.
        item.getClass();
        wd6 items = instance.items;
        // When items.zzc() is false, the field is replaced by pd6.r(items), so the add below goes
        // to that replacement.
        if (!items.zzc()) {
            instance.items = pd6.r(items);
        }
        instance.items.add(item);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    private wd6 items;
    private static final ItemList DEFAULT_INSTANCE;

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Item2 getItem(int index) {
        return (Item2) this.items.get(index);
    }

    public final List getItemsList() {
        return this.items;
    }

    @Override
    public final Object v(int dynamicMethod, Object arg1, Object arg2) {
        Object[] objArray;
        // The selector is shifted by one. dynamicMethod 1 gives the byte 1, 3 gives a kf6 over
        // DEFAULT_INSTANCE with Item2, 4 a new ItemList, 5 a Builder and 6 the default instance.
        // Any other value, 2 included, gives null.
        switch (dynamicMethod - 1) {
        case 0: {
            return (byte) 1;
        }
        case 1: {
            return null;
        }
        case 2: {
            objArray = new Object[]{"", Item2.class};
            return new kf6(DEFAULT_INSTANCE, "", objArray);
        }
        case 3: {
            return new ItemList();
        }
        case 4: {
            return new Builder(null);
        }
        case 5: {
            return DEFAULT_INSTANCE;
        }
        }
        return null;
    }

    static {
        // Runs when the class loads, so newBuilder and getDefaultInstance always see a non-null
        // instance.
        pd6.u(ItemList.class, DEFAULT_INSTANCE = new ItemList());
    }
}
