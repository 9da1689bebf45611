package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

@me2
public interface IdProvider {
    @Nullable
    @me2
    String getToken();

    @NonNull
    @me2
    Task<String> getTask();

    @me2
    String getId();

    @me2
    void addListener(Listener listener);

    @me2
    void put(@NonNull String key, @NonNull String value) throws IOException;

    @me2
    interface Listener {
        @me2
        void onChanged(String str);
    }
}
