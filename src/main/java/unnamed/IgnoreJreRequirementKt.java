package unnamed;

@jv2(
   d1 = "",
   d2 = {"IgnoreJreRequirement", "Lorg/codehaus/mojo/animal_sniffer/IgnoreJRERequirement;", "kotlinx-coroutines-core"},
   k = 2,
   mv = {1, 6, 0},
   xi = 48
)
public final class IgnoreJreRequirementKt {
   // Intentionally empty.
   public static void ignoreJreRequirementAnnotations() {
   }
}
