/*
 * Holds one font glyph: its shape groups, size, width, style and font family. hashCode uses only
 * the character, font family and style through the static computeHash, so the same key can be
 * computed from those three values without building an instance.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class GlyphCharacter {
  public final List<ShapeGroup> shapes;
  public final char character;
  public final double size;
  public final double width;
  public final String style;
  public final String fontFamily;

  public GlyphCharacter(
      List<ShapeGroup> shapes,
      char character,
      double size,
      double width,
      String style,
      String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.width = width;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  // Uses a 31-multiplier hash, and fontFamily and style must be non-null. E.g. 'A' (65) gives
  // 31*(31*65 + familyHash) + styleHash, with int overflow wrapping.
  public static int computeHash(char character, String fontFamily, String style) {
    int result = (int) character;
    result = 31 * result + fontFamily.hashCode();
    result = 31 * result + style.hashCode();
    return result;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  public double getSize() {
    return size;
  }

  public String getStyle() {
    return style;
  }

  public double getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    return computeHash(character, fontFamily, style);
  }
}
