/*
 * Empty class with two constructors that do nothing, one of which takes Kotlin's
 * DefaultConstructorMarker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoOpHolder {
    public NoOpHolder() {}

    public NoOpHolder(DefaultConstructorMarker marker) {}
}
