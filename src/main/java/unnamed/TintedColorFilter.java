/*
 * Color filter that draws the given color over a drawable with SRC_ATOP, keeping the drawable's
 * alpha.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class TintedColorFilter extends PorterDuffColorFilter {

    public TintedColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
