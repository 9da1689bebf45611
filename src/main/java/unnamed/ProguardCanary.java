/*
 * Holds a single string constant and has no behavior.
 */
package unnamed;

public final class ProguardCanary {
    public static final String canary = "gms_proguard_canary";
}
