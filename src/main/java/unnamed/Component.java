/*
 * Runtime-visible annotation for types that carries module and dependency classes, both empty by
 * default, with nested Builder and Factory annotations to mark companion types; runtime retention
 * lets reflection read it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface Component {
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    @Documented
    public @interface Builder {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    @Documented
    public @interface Factory {
    }

    public Class<?>[] modules() default {};

    public Class<?>[] dependencies() default {};
}
