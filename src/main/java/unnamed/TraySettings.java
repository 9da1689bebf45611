package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

/**
 * Settings kept apart from SKPROPERTY for the other processes of the app (the login flags, the
 * settings restrictions). Reading one that was never stored throws.
 */
public class TraySettings {

    public final SharedPreferences store;

    public TraySettings(Context context) {
        store = context.getApplicationContext().getSharedPreferences("tray", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getBoolean(String key) throws ItemNotFoundException {
        if (!store.contains(key)) {
            throw new ItemNotFoundException(key);
        }
        return store.getBoolean(key, false);
    }

    public void clear() {
        store.edit().clear().apply();
    }
}
