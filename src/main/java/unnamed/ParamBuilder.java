/*
 * Collects string key-value parameters through chained setters. Each setter converts its argument
 * to text and stores it under a short fixed key via put. The result is read back either as a copy
 * with every key prefixed or as formatted text.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@MarkerAnnotation
public class ParamBuilder {
    public Map params;

    public ParamBuilder() {
        this.params = new HashMap();
    }

    public final void put(String key, String str) {
        ErrorLogger.checkNotNull(key, "Name should be non-null");
        // Keys are checked for null before storing, and a repeated key replaces the earlier value
        // in the HashMap.
        this.params.put(key, str);
    }

    @NonNull
    public ParamBuilder setBrand(@NonNull String brand) {
        put("br", brand);
        return this;
    }

    @NonNull
    public ParamBuilder setCategory(@NonNull String category) {
        put("ca", category);
        return this;
    }

    @NonNull
    public ParamBuilder setCode(@NonNull String code) {
        put("cc", code);
        return this;
    }

    @NonNull
    public ParamBuilder setCustom(int index, @NonNull String dim) {
        // The key comes from CustomKeys for the given index. The int overload below stores its
        // value as decimal text under CustomKeys.metric instead.
        put(CustomKeys.dimension(index), dim);
        return this;
    }

    @NonNull
    public ParamBuilder setCustom(int index, int metric) {
        put(CustomKeys.metric(index), Integer.toString(metric));
        return this;
    }

    @NonNull
    public ParamBuilder setId(@NonNull String id) {
        put("id", id);
        return this;
    }

    @NonNull
    public ParamBuilder setName(@NonNull String name) {
        put("nm", name);
        return this;
    }

    @NonNull
    public ParamBuilder setPageSize(int pageSize) {
        put("ps", Integer.toString(pageSize));
        return this;
    }

    @NonNull
    public ParamBuilder setPrice(double price) {
        // Double.toString keeps a fractional part, so a price of 10 is stored as "10.0" and 9.5 as
        // "9.5".
        put("pr", Double.toString(price));
        return this;
    }

    @NonNull
    public ParamBuilder setQuantity(int quantity) {
        put("qt", Integer.toString(quantity));
        return this;
    }

    @NonNull
    public ParamBuilder setValue(@NonNull String value) {
        put("va", value);
        return this;
    }

    // Copies all parameters into a new map, each key prepended with the given prefix.
    @NonNull
    public final Map withPrefix(@NonNull String str) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
            // For example, prefix "p1" turns key "nm" into "p1nm". Values are copied unchanged,
            // and params itself is left as it was.
            hashMap.put(str.concat(String.valueOf((String) entry.getKey())), (String) entry.getValue());
        }
        return hashMap;
    }

    @Override
    @NonNull
    public String toString() {
        return MapFormatter.format(this.params);
    }
}
