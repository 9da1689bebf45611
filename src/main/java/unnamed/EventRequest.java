/*
 * Holds one event as an immutable AutoValue with a priority, a backend name, an encoding, an
 * encoder and a transformer. The payload is built on demand from these. setRequest sets the
 * encoder, priority and transformer together, which ties the transformer's input type to the
 * encoder's type.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventRequest {
    public abstract kz0 getPriority();
    public abstract String getBackendName();
    public abstract hx4 getEncoding();
    public abstract z01<?> getEncoder();
    public abstract qw4<?, byte[]> getTransformer();

    /**
     * Recomputed on every call by passing getEncoder().b() to the transformer. The raw cast drops
     * the type link that setRequest enforces.
     */
    public byte[] getEncodedPayload() {
        return (byte[]) ((qw4) getTransformer()).apply(getEncoder().b());
    }

    public static Builder builder() {
        return new AutoValue_EventRequest.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPriority(kz0 priority);

        public abstract Builder setBackendName(String backendName);

        public abstract Builder setEncoding(hx4 encoding);

        public abstract EventRequest build();

        public abstract Builder setEncoder(z01<?> encoder);

        public abstract Builder setTransformer(qw4<?, byte[]> transformer);

        public <T> Builder setRequest(z01<T> encoder, kz0 priority, qw4<T, byte[]> transformer) {
            setEncoder(encoder);
            setPriority(priority);
            setTransformer(transformer);
            return this;
        }
    }
}
