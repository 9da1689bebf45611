/*
 * Keeps a string-to-string map and makes the attached Lottie view or drawable redraw whenever put,
 * remove or clear changes that map. getOrCompute serves the stored value for a key, and on a miss
 * falls back to transformKey and stores that result while caching is enabled. The enabled flag
 * only governs lookups, so the explicit put, remove and clear calls always edit the map.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;

public class LottieTextCache {
    public final Map<String, String> cache = new HashMap<>();
    @Nullable
    public final LottieAnimationView animationView;
    @Nullable
    public final LottieDrawable drawable;
    /**
     * When false, getOrCompute neither reads nor fills the map. Switching it does not call
     * invalidate, so nothing redraws until the next put, remove or clear.
     */
    public boolean enabled = true;

    public LottieTextCache(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
        this.drawable = null;
    }

    public LottieTextCache(LottieDrawable drawable) {
        this.drawable = drawable;
        this.animationView = null;
    }

    @VisibleForTesting
    public LottieTextCache() {
        this.animationView = null;
        this.drawable = null;
    }

    public void put(String str, String str2) {
        this.cache.put(str, str2);
        invalidate();
    }

    /**
     * Identity fallback, so a miss maps a key to itself.
     */
    public final String transformKey(String str) {
        return str;
    }

    /**
     * Example: with an empty map, getOrCompute("a") returns "a" and stores "a"->"a". After
     * put("a", "b") it returns "b". With enabled false it returns "a" again and leaves the map
     * alone. HashMap accepts a null key, so null maps to null.
     */
    public final String getOrCompute(String str) {
        if (this.enabled && this.cache.containsKey(str)) {
            return this.cache.get(str);
        }
        String transformKey = transformKey(str);
        if (this.enabled) {
            this.cache.put(str, transformKey);
        }
        return transformKey;
    }

    /**
     * Each constructor sets at most one of the two targets, and the no-argument one sets neither,
     * in which case this redraws nothing.
     */
    public final void invalidate() {
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.invalidate();
        }
        LottieDrawable drawableRef = this.drawable;
        if (drawableRef != null) {
            drawableRef.invalidateSelf();
        }
    }

    public void clear() {
        this.cache.clear();
        invalidate();
    }

    public void remove(String str) {
        this.cache.remove(str);
        invalidate();
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
