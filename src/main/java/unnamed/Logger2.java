/*
 * Provides a lazily created shared logger that forwards messages to a wl2 only while enabled,
 * which starts out false; each level maps to one wl2 method: verbose to a, debug to b, info to d,
 * warn to e and error to f.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.Locale;

public class Logger2 {

    /**
     * Declared volatile so the double-checked lock in getInstance cannot hand out a partly built
     * instance.
     */
    public static volatile Logger2 instance;
    public boolean enabled = false;
    public final wl2 logger;

    public Logger2() {
        this(null);
    }

    @VisibleForTesting
    public Logger2(
            wl2 logger2) {
        // A null argument falls back to wl2.c(), which is what the no-argument constructor always
        // gets.
        this.logger = logger2 == null ? wl2.c() : logger2;
    }

    public static Logger2 getInstance() {
        if (instance == null) {
            synchronized (Logger2.class) {
                if (instance == null)
                    instance = new Logger2();
            }
        }
        return instance;
    }

    public void verbose(String str) {
        if (this.enabled) this.logger.a(str);
    }

    public void verboseFormat(String str, Object... args) {
        // Formatting happens only while enabled, and Locale.ENGLISH keeps number output the same
        // whatever the device locale is.
        if (this.enabled) this.logger.a(String.format(Locale.ENGLISH, str, args));
    }

    public void debug(String str) {
        if (this.enabled) this.logger.b(str);
    }

    public void debugFormat(String str, Object... args) {
        if (this.enabled) this.logger.b(String.format(Locale.ENGLISH, str, args));
    }

    public void info(String str) {
        if (this.enabled) this.logger.d(str);
    }

    public void infoFormat(String str, Object... args) {
        if (this.enabled) this.logger.d(String.format(Locale.ENGLISH, str, args));
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void warn(String str) {
        if (this.enabled) this.logger.e(str);
    }

    public void warnFormat(String str, Object... args) {
        if (this.enabled) this.logger.e(String.format(Locale.ENGLISH, str, args));
    }

    public void error(String str) {
        if (this.enabled) this.logger.f(str);
    }

    public void errorFormat(String str, Object... args) {
        if (this.enabled) this.logger.f(String.format(Locale.ENGLISH, str, args));
    }
}
