/*
 * Parses a PointF from JSON by passing the reader and scale to PointParser.parsePoint, and exposes
 * one shared instance.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return PointParser.parsePoint(reader, scale);
    }
}
