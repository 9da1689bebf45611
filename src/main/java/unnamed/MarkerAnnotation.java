/*
 * Memberless annotation; without @Retention it defaults to CLASS retention, so runtime reflection
 * cannot see it.
 */
package unnamed;

public @interface MarkerAnnotation {
}
