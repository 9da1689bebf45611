/*
 * Parses a JSON object into an animatable point. A "k" entry yields one keyframed point value.
 * Otherwise float animations under "x" and "y" are combined into a SplitPointAnimatableValue.
 * String values under "x" or "y" are skipped and only add a warning to the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class AnimatablePointParser {
   /**
    * Positions 0, 1 and 2 in this list are the indices that parse tests selectName against.
    */
   public static JsonReader.Options JSON_NAMES = JsonReader.Options.of("k", "x", "y");

   public static da<PointF, PointF> parse(JsonReader reader, mn2 composition) throws IOException {
      reader.e();
      boolean hasExpression = false;
      PointKeyframes pathValue = null;
      FloatAnimatableValue yValue = null;
      FloatAnimatableValue xValue = null;

      while(reader.Z() != JsonReader.Token.END_OBJECT) {
         int nameIndex = reader.selectName(JSON_NAMES);
         if (nameIndex != 0) {
            if (nameIndex != 1) {
               if (nameIndex != 2) {
                  reader.g0();
                  reader.l0();
               } else {
                  // A string here is taken as an expression. It is consumed without being parsed
                  // and only sets the warning flag.
                  if (reader.Z() != JsonReader.Token.STRING) {
                     yValue = KeyframeParsers.parseFloat(reader, composition, true);
                     continue;
                  }

                  reader.l0();
                  hasExpression = true;
               }
            } else if (reader.Z() != JsonReader.Token.STRING) {
               xValue = KeyframeParsers.parseFloat(reader, composition, true);
            } else {
               reader.l0();
               hasExpression = true;
            }
         } else {
            pathValue = parseSplitPointValue(reader, composition);
         }
      }

      reader.j();
      if (hasExpression) {
         composition.addWarning("Lottie doesn't support expressions.");
      }

      // A "k" entry wins over any "x" or "y" entries, wherever it appears in the object.
      if (pathValue != null) {
         return pathValue;
      } else {
         return new SplitPointAnimatableValue(xValue, yValue);
      }
   }

   public static PointKeyframes parseSplitPointValue(JsonReader reader, mn2 composition) throws IOException {
      ArrayList keyframes = new ArrayList();
      // An array is read as a keyframe list and linked after reading. Any other token is read by
      // PointParser with FloatDefaults.scale() and stored as the only list entry.
      if (reader.Z() == JsonReader.Token.BEGIN_ARRAY) {
         reader.d();

         while(reader.k()) {
            keyframes.add(KeyframeDataParser.parse(reader, composition));
         }

         reader.i();
         jf2.linkKeyframes(keyframes);
      } else {
         keyframes.add(new gf2(PointParser.parse(reader, FloatDefaults.scale())));
      }

      return new PointKeyframes(keyframes);
   }
}
