/*
 * Reads the keyframes of an animated property from a JSON object, then links neighbours so each
 * keyframe ends where the next one starts. Only the "k" entry is parsed as keyframes. Its value
 * may be a single value, an array of numbers read as one keyframe, or an array of keyframe objects
 * each read by KeyframeReader with its last argument true.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
  public static JsonReader.Options NAME_KEY = JsonReader.Options.of("k");

  public static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser)
      throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    // A string in place of the object is an expression; a warning is added to the composition and
    // an empty list is returned.
    if (reader.Z() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.e();

    while (reader.k()) {
      // selectName gives 0 only for the "k" key; other names are not read as keyframes.
      if (reader.selectName(NAME_KEY) != 0) {
        reader.l0();
      } else {
        if (reader.Z() == JsonReader.Token.BEGIN_ARRAY) {
          reader.d();

          if (reader.Z() == JsonReader.Token.NUMBER) {
            // An array of numbers is read as a single keyframe value.
            keyframes.add(KeyframeReader.read(reader, composition, scale, valueParser, false));
          } else {
            // Each array element is read as its own keyframe, with the last argument true.
            while (reader.k()) {
              keyframes.add(KeyframeReader.read(reader, composition, scale, valueParser, true));
            }
          }
          reader.i();
        } else {
          keyframes.add(KeyframeReader.read(reader, composition, scale, valueParser, false));
        }
      }
    }
    reader.j();

    // Linking runs after the whole object is read, so every keyframe can see its successor.
    linkKeyframes(keyframes);
    return keyframes;
  }

  /** Sets the end frame on each keyframe to be equal to the start frame of the keyframe that follows. */
  public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
    int size = keyframes.size();
    if (size == 0) {
      return;
    }
    int i = 0;
    for (; i < size - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> nextKeyframe = keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;

      // A missing end value is taken from the next keyframe's start value, and refresh is called
      // on a DerivedKeyframe after its end value changes.
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        if (keyframe instanceof DerivedKeyframe) {
          ((DerivedKeyframe) keyframe).refresh();
        }
      }
    }
    // After the loop i equals size - 1, so this is the last keyframe. It is dropped if it lacks a
    // start or end value, but a lone keyframe is kept; e.g. [k0 at 0, k1 at 10 with no end value]
    // leaves only k0, with endFrame 10.
    Keyframe<T> lastKeyframe = keyframes.get(i);
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
