/*
 * Provides static null checks that either return the reference unchanged or throw.
 */
package unnamed;

public final class Preconditions {

    /**
     * Throws IllegalStateException rather than NullPointerException, with a message built from the
     * type's canonical name, such as "java.lang.String must be set".
     */
    public static <T> void checkSet(T reference, Class<T> type)
    {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference)
    {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    public static <T> T checkNotNullWithMessage(T reference, String message)
    {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }

    public static <T> T checkNotNullWithTemplate(T reference, String template, Object argument)
    {
        // The template is checked only when the reference is null, and it must then contain
        // exactly one %s. For the template "%s is required" and the argument String.class, the
        // message is "java.lang.String is required". A template with no specifier or with two
        // gives IllegalArgumentException instead.
        if (reference == null) {
            if (template.contains("%s")) {
                if (template.indexOf("%s") == template.lastIndexOf("%s")) {
                    String argumentText = argument instanceof Class ? ((Class) argument).getCanonicalName() : String.valueOf(argument);
                    throw new NullPointerException(template.replace("%s", argumentText));
                } else {
                    throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
                }
            } else {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }
        } else {
            return reference;
        }
    }
}
