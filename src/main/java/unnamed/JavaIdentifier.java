package unnamed;

/**
 * Requires one identifier-start character followed by any number of identifier-part characters.
 */
@RegexPattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
