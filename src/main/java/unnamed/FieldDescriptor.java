/*
 * Names a field and attaches annotation instances as properties, looked up by annotation type.
 * Builder collects properties and build freezes a copy into the descriptor; of makes a descriptor
 * with no properties. Equality and hashing use both the name and the properties.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public static final class Builder {
        public final String name;
        /**
         * Created by the first addProperty, so a builder that never gets a property allocates no
         * map.
         */
        public Map<Class<?>, Object> properties;

        public Builder(String name) {
            this.properties = null;
            this.name = name;
        }

        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T property) {
            if (this.properties == null) {
                this.properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first.
            this.properties.put(property.annotationType(), property);
            return this;
        }

        @NonNull
        public FieldDescriptor build() {
            Map<Class<?>, Object> properties;

            if (this.properties == null) {
                properties = Collections.emptyMap();
            } else {
                // Because this is a copy, later addProperty calls on the same builder leave
                // descriptors already built unchanged.
                properties =
                    Collections.unmodifiableMap(new HashMap<>(this.properties));
            }

            return new FieldDescriptor(this.name, properties);
        }
    }

    /**
     * Stores the given map as it is, without copying.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> annotationType) {
        // Returns null when no property of that type was added.
        return (T)this.properties.get(annotationType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor other = (FieldDescriptor)obj;
        // An empty HashMap equals Collections.emptyMap, so of("x") equals builder("x").build().
        return (this.name.equals(other.name) &&
                this.properties.equals(other.properties));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "FieldDescriptor{" +
            "name=" + this.name +
            ", properties=" + this.properties.values() +
            "}";
    }
}
