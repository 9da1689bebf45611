/*
 * Static helpers that parse keyframe lists from a Lottie JSON reader through jf2.a and wrap them
 * in typed animatable values. Each helper picks a value parser and a scale: either w75.e() or the
 * fixed factor 1.0F. Typed wrappers delegate to parseKeyframes or parseKeyframesUnscaled,
 * differing only in the parser and the wrapper class.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class KeyframeParsers {
    public static p9 parseFloatValue(final JsonReader reader, final mn2 composition, final boolean scaled) throws IOException {
        // When scaled is true the keyframes are multiplied by w75.e(); otherwise the factor 1.0F
        // leaves values unchanged.
        return new p9(jf2.a(reader, composition, scaled ? w75.e() : 1.0F, rf1.a));
    }

    public static u9 parseShapeValue(final JsonReader reader, final mn2 composition) throws IOException {
        // Shape values always use the w75.e() scale, with no unscaled option.
        return new u9(jf2.a(reader, composition, w75.e(), xj3.a));
    }


    /**
     * Text values also always use the w75.e() scale.
     */
    public static w9 parseTextValue(final JsonReader reader, final mn2 composition) throws IOException {
        return new w9(jf2.a(reader, composition, w75.e(), sc4.a_4));
    }

    @Nullable
    public static <T> List<gf2<T>> parseKeyframes(final JsonReader reader, final float scale, final mn2 composition, final p85<T> valueParser) throws IOException {
        // Passes the caller's scale straight through, and the result may be null as annotated.
        return jf2.a(reader, composition, scale, valueParser);
    }

    @Nullable
    public static <T> List<gf2<T>> parseKeyframesUnscaled(final JsonReader reader, final mn2 composition, final p85<T> valueParser) throws IOException {
        // Same as parseKeyframes with the scale fixed at 1.0F.
        return jf2.a(reader, composition, 1.0F, valueParser);
    }

    public static o9 parseIntegerValue(final JsonReader reader, final mn2 composition) throws IOException {
        return new o9(parseKeyframesUnscaled(reader, composition, k40.a));
    }

    public static y9 parsePointValue(final JsonReader reader, final mn2 composition) throws IOException {
        return new y9(parseKeyframesUnscaled(reader, composition, yt0.a_4));
    }


    public static p9 parseScaledFloatValue(final JsonReader reader, final mn2 composition) throws IOException {
        // Equivalent to parseFloatValue with scaling switched on.
        return parseFloatValue(reader, composition, true);
    }

    public static q9 parseGradientValue(final JsonReader reader, final mn2 composition, final int colorPoints) throws IOException {
        // Builds a new parser for each call because it carries the colour point count; the other
        // helpers reuse shared parser instances.
        return new q9(parseKeyframesUnscaled(reader, composition, new zp1(colorPoints)));
    }

    public static r9 parseShapeDataValue(final JsonReader reader, final mn2 composition) throws IOException {
        return new r9(parseKeyframesUnscaled(reader, composition, m92.a));
    }

    public static v9 parseTextFrameValue(final JsonReader reader, final mn2 composition) throws IOException {
        return new v9(parseKeyframesUnscaled(reader, composition, e74.a));
    }
}
