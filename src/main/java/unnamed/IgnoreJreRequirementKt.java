/*
 * Provides one static method whose body does nothing.
 */
package unnamed;

public final class IgnoreJreRequirementKt {
   // Intentionally empty.
   public static void ignoreJreRequirementAnnotations() {
   }
}
