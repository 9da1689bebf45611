package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

/**
 * Base class for an in-memory buffer that holds a list of data items from a {@link DataHolder}.
 *
 * @param <T> The type of items in this container.
 */
public abstract class DataHolderBuffer<T> implements ItemBuffer<T> {

    /**
     * The {@link DataHolder} backing this container.
     */
    @KeepForSdk
    @Nullable
    public final DataHolder dataHolder;

    /**
     * Create a container that wraps a {@link DataHolder}.
     *
     * @param dataHolder the {@link DataHolder} to wrap.
     */
    @KeepForSdk
    public DataHolderBuffer(@Nullable DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    /**
     * Returns the number of rows in this container.
     */
    @Override
    public int getCount() {
        // A null holder counts as zero rows rather than throwing.
        return dataHolder == null ? 0 : dataHolder.h;
    }

    /**
     * Returns item at a given row.
     *
     * @param position the requested row.
     */
    @Override
    @NonNull
    public abstract T get(int position);

    /**
     * Returns the metadata associated with this buffer.
     */
    @Nullable
    @Override
    public final Bundle getMetadata() {
        // A null holder gives null metadata.
        return dataHolder == null ? null : dataHolder.f;
    }

    /**
     * Closes all allocated resources.
     */
    @Override
    public final void close() {
        // close is final and delegates to release, so subclasses change cleanup by overriding
        // release.
        release();
    }

    /**
     * Returns whether there is no backing {@link DataHolder} or it is closed.
     */
    @Deprecated
    @Override
    public boolean isClosed() {
        // A missing holder counts as closed.
        return dataHolder == null || dataHolder.isClosed();
    }

    /**
     * Returns an iterator for the collection.
     */
    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new BufferIterator<T>(this);
    }

    @NonNull
    @Override
    public Iterator<T> singleRefIterator() {
        return new SingleRefBufferIterator<T>(this);
    }

    /**
     * Closes all allocated resources.
     */
    @Override
    public void release() {
        // With no holder there is nothing to release.
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
