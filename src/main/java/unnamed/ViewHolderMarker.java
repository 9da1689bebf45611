package unnamed;

/** Tells SuggestionAdapter's ViewHolder constructors apart; it holds nothing. */
public class ViewHolderMarker {
}
