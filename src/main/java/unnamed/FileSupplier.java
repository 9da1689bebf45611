/*
 * Supplies a File on demand through one no-argument method.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {

  public File get();

}
