/*
 * Value object holding an optional integer code, a non-null payload and a non-null priority, with
 * equality and hashing defined over all three.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public final class TransportEvent<T> extends Encoder<T> {
  @Nullable public final Integer code;
  public final T payload;
  public final Priority priority;

  public TransportEvent(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
    // A null payload or priority fails at construction, which lets equals and hashCode use them
    // without null checks; only code may be null.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Nullable
  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Encoder is compared through its getters, so this can equal a different Encoder class
    // holding the same three values.
    if (o instanceof Encoder) {
      Encoder<?> that = (Encoder<?>) o;
      return (code == null
              ? that.getCode() == null
              : code.equals(that.getCode()))
              && payload.equals(that.getPayload())
              && priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn; a null code contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
            + "code=" + code + ", "
            + "payload=" + payload + ", "
            + "priority=" + priority
            + "}";
  }
}
