/*
 * Integer resource IDs grouped by kind into nested classes for colors, a drawable, a layout,
 * strings and styles. Each holder class only carries constants, and code reads them by class and
 * field name, for example DrawableRes.ic_location_on.
 */
package unnamed;

public final class AppResourceIds {

    public static final class ColorRes {
        public static final int colorAccent = 2131099706;
        public static final int colorPrimary = 2131099707;
        public static final int colorPrimaryDark = 2131099708;
    }

    public static final class DrawableRes {
        /**
         * Assigned in the static block below rather than at its declaration, so unlike the color
         * and style IDs it is not a compile-time constant, and other classes read it at run time
         * instead of inlining the number.
         */
        public static final int ic_location_on;

        static {
            ic_location_on = 2131230948;
        }
    }

    public static final class LayoutRes {
        public static final int activity_location_permission;

        static {
            activity_location_permission = 2131492898;
        }
    }

    public static final class StringRes {
        public static final int cancel;
        public static final int deny;
        public static final int enable;
        public static final int grant;
        public static final int open_settings;

        static {
            cancel = 2131820686;
            deny = 2131820741;
            enable = 2131820780;
            grant = 2131820823;
            open_settings = 2131821000;
        }
    }

    public static final class StyleRes {
        public static final int LocusTheme = 2131886359;
        public static final int LocusTheme_Dark = 2131886360;
        public static final int LocusTheme_Light = 2131886361;
    }
}
