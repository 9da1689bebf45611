package unnamed;

/** Tells SuggestionAdapter's FetchSuggestionsTask constructors apart; it holds nothing. */
public class SuggestionTaskMarker {
}
