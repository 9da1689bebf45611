package unnamed;

public final class ObjectTags {

  /**
   * Returns the prefix followed by the class name of the object.
   */
  public static String prefixWithClassName(Object object, String prefix) {
    // Uses the runtime class, so a subclass gives its own name.
    return prefix.concat(object.getClass().getName());
  }
}
