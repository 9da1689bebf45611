package unnamed;

import java.io.IOException;

public final class IoExceptionFormatter {

    /**
     * Appends the {@link IOException} message to the supplied {@link StringBuilder}.
     * 
     * @param throwable      the exception whose message is appended.
     * @param stringBuilder  the buffer to append to.
     * @return the content of the buffer after appending
     */
    public static String appendMessage(final IOException throwable, final StringBuilder stringBuilder) {
        // A null message is appended as the text "null". The buffer is changed in place and its
        // full content is returned.
        stringBuilder.append(throwable.getMessage());
        return stringBuilder.toString();
    }
}
