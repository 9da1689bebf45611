/*
 * Contract for a source of a nullable token, a task that produces a token, an id, listeners told
 * of changes with a string, and key-value writes that can throw IOException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface IdProvider {
    @Nullable
    String getToken();

    @NonNull
    Task<String> getTask();

    String getId();

    void addListener(Listener listener);

    void put(@NonNull String key, @NonNull String value) throws IOException;

    interface Listener {
        void onChanged(String str);
    }
}
