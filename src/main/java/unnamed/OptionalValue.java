/*
 * Abstract value holder: subclasses must supply getValue, while title, subtitle and footer return
 * null unless overridden.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class OptionalValue<T> {

    @Nullable
    public String getTitle() {
        return null;
    }

    @Nullable
    public String getSubtitle() {
        return null;
    }

    @Nullable
    public String getFooter() {
        return null;
    }

    public abstract T getValue();


}
