package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface AttributeHolder {
    /**
     * Limits shared by implementations. This interface declares them but checks none of them, so
     * every implementation must enforce them itself.
     */
    int MAX_TAGS = 5;
    int MAX_NAME_LENGTH = 40;
    int MAX_VALUE_LENGTH = 100;
    int MAX_ENTRIES = 100;

    /**
     * Puts an attribute to the map of attributes.
     *
     */
    void putAttribute(@NonNull String key, @NonNull String value);

    /**
     * Returns the attribute value for the specified key.
     *
     */
    @Nullable
    String getAttribute(@NonNull String key);

    /**
     * Removes an attribute from the {@link AttributeHolder}.
     *
     */
    void removeAttribute(@NonNull String key);

    /**
     * Returns a map of String keys and values that represent attributes for given
     * {@link AttributeHolder}.
     *
     */
    @NonNull
    Map<String, String> getAttributes();
}
