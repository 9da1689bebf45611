/*
 * Immutable pair of a name and a SignatureResult. The static getters just read the fields, and
 * @NonNull is an annotation, not a runtime check.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class TokenHolder {
    public final String name;
    public final SignatureResult payload;

    public TokenHolder(@NonNull String name, @NonNull SignatureResult payload) {
        this.name = name;
        this.payload = payload;
    }

    public static SignatureResult getPayload(TokenHolder holder) {
        return holder.payload;
    }

    public static String getName(TokenHolder holder) {
        return holder.name;
    }
}
