/*
 * Immutable pair of a required context and nullable overrides, with equality based on their
 * values. Equality holds against any FlagsContextBase whose getters return equal values, not only
 * against this class.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;

/**
 * Value type holding a context and optional hermetic file overrides.
 */
public final class FlagsContextImpl extends FlagsContextBase {

    public final Context context;
    public final HermeticOverrides hermeticFileOverrides;

    public FlagsContextImpl(Context context, @Nullable HermeticOverrides hermeticFileOverrides) {
        // Rejecting null here lets equals, hashCode and toString dereference context without
        // checks.
        if (context == null) {
            throw new NullPointerException("Null context");
        }
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    @Nullable
    public final HermeticOverrides getHermeticFileOverrides() {
        return hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so two different implementations with equal
        // contexts and overrides are equal.
        if (o instanceof FlagsContextBase) {
            FlagsContextBase other = (FlagsContextBase) o;
            if (context.equals(other.getContext())) {
                HermeticOverrides overrides = this.hermeticFileOverrides;
                HermeticOverrides otherOverrides = other.getHermeticFileOverrides();
                // Two null overrides count as equal.
                if (overrides == null ? otherOverrides == null : overrides.equals(otherOverrides)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash by XOR with a constant and multiplication. A null overrides value
        // contributes 0, which matches equals treating two nulls as the same.
        int h = (context.hashCode() ^ 0xf4243) * 1000003;
        HermeticOverrides overrides = this.hermeticFileOverrides;
        return h ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        return "FlagsContext{context=" + context.toString() + ", hermeticFileOverrides=" + hermeticFileOverrides + "}";
    }
}
