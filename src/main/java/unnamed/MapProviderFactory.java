/*
 * Base for factories that build a map from a fixed, unmodifiable map of key-to-Provider entries.
 * The nested Builder collects entries in insertion order, rejecting null keys and providers, and
 * can merge every entry of another factory after unwrapping DelegatingProvider layers. Subclasses
 * supply how the providers become the Map<K, V2> that is returned.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Factory} of a map built from value providers.
 */
public abstract class MapProviderFactory<K, V, V2> implements Factory<Map<K, V2>> {

    public final Map<K, Provider<V>> providers;
    public MapProviderFactory(Map<K, Provider<V>> providers) {

        // unmodifiableMap is a read-only view, not a copy, so later changes to the passed map
        // still show through.
        this.providers = Collections.unmodifiableMap(providers);
    }

    public static Map providersOf(MapProviderFactory mapProviderFactory) {

        return mapProviderFactory.providers;
    }

    final Map<K, Provider<V>> getProviders() {
        return providers;
    }

    /**
     * A builder for {@link MapProviderFactory}.
     *
     */
    public static abstract class Builder<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> providers;

        public Builder(int size) {
            this.providers = Maps.newLinkedHashMap(size);
        }

        /**
         * Adds an element to the {@link MapProviderFactory} being built.
         */
        public Builder<K, V, V2> put(K key, Provider<V> providerOfValue) {
            // Putting an existing key replaces its provider, while LinkedHashMap keeps that key's
            // original position.
            this.providers.put(Preconditions.checkNotNullWithMessage(key, "key"), Preconditions.checkNotNullWithMessage(providerOfValue, "provider"));
            return this;
        }

        public Builder<K, V, V2> addAll(Provider<Map<K, V2>> mapProviderFactoryProvider) {
            // Recursion peels nested delegates one layer at a time; a null delegate throws
            // NullPointerException.
            if (mapProviderFactoryProvider instanceof DelegatingProvider) {
                Provider delegate = ((DelegatingProvider) mapProviderFactoryProvider).delegate;
                Objects.requireNonNull(delegate);
                return addAll((Provider<Map<K, V2>>) delegate);
            }
            
            // Anything that is not a DelegatingProvider must be a MapProviderFactory or this cast
            // throws ClassCastException; its entries overwrite same-keyed entries already added.
            MapProviderFactory<K, V, V2> mapProviderFactory = (MapProviderFactory<K, V, V2>) mapProviderFactoryProvider;
            this.providers.putAll(mapProviderFactory.providers);
            return this;
        }
    }
}
