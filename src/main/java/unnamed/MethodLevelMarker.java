/*
 * Runtime-retained annotation for methods, carrying one int that reflection can read.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Unwrapped
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodLevelMarker {

    /**
     * Has no default, so every use must supply a value.
     */
    int value();
}
