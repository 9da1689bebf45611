package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view over a RedBlackTreeMap; every change goes straight to the map, so the set holds no
 * entries of its own.
 */
public final class EntrySet
    extends AbstractSet
{

    public final RedBlackTreeMap backingMap;


    public EntrySet(RedBlackTreeMap map,TreeMapBuilder builder)
    {
        backingMap = map;
    }
    
     /**
     * @return boolean true if the set has been changed.
     * @see java.util.Collection#add(java.lang.Object)
     */
    @Override
    public final boolean add(Object obj)
    {
        // Anything that is not a Map.Entry throws ClassCastException here, and the key must be
        // Comparable for the put below.
        Map.Entry entry = (Map.Entry) obj;
        
        // A key present with a different value is not contained, so add overwrites that value and
        // returns true.
        if (!contains(entry))
        {
            backingMap.put((Comparable)entry.getKey(),entry.getValue());
            return true;
        }

        return false;
    }

    /**
     * Clears the complete map.
     * @see java.util.Collection#clear()
     */
    @Override
    public final void clear()
    {
        backingMap.clear();
    }

    /**
     * @param obj The Map.Entry object to check for.
     * @return true if the map holds the entry's key with an equal value.
     */
    @Override
    public final boolean contains(Object obj)
    {
        Map.Entry entry = (Map.Entry) obj;
        
        Object value = backingMap.get(entry.getKey());
        Object entryValue = entry.getValue();
        
        // Reference equality also covers both values being null.
        if (value == entryValue)
        {
            return true;
        }
        else if (value != null)
        {
            return value.equals(entryValue);
        }
        return false;
    }


    @Override
    public final Iterator iterator()
    {
        return new EntryIterator(backingMap, null);
    }

    /**
     * @return boolean true if the map was modified, false otherwise.
     * @see java.util.Collection#remove(java.lang.Object)
     */
    @Override
    public final boolean remove(Object elem)
    {
        Map.Entry entry = (Map.Entry) elem;
    
        // Removes only when the value matches too; the right key with another value leaves the map
        // unchanged.
        if (contains(entry))
        {
            backingMap.remove(entry.getKey());
            return true;
        }
        return false;
    }

    /**
     * Returns the number of elements in the map.
     * @see java.util.Collection#size()
     */
    @Override
    public final int size()
    {
        return backingMap.size();
    }
    
}
