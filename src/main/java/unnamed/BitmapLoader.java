/*
 * Loads a Bitmap from an ImageSource; implementations may return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {

  @Nullable
  Bitmap load(ImageSource uri);
}
