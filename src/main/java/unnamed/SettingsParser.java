/*
 * Chooses a settings JSON transform from the settings_version field and applies it using the
 * stored environment.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
   public final SettingsEnvironment cache;

   public SettingsParser(SettingsEnvironment environment) {
      this.cache = environment;
   }

   public static JsonParser2 getTransform(int version) {
      switch(version) {
      case 3:
         return new SettingsV3Transform();
      // Any version other than 3 is logged and handled by DefaultSettingsTransform rather than
      // rejected.
      default:
         Logger.getLogger().debug("Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.");
         return new DefaultSettingsTransform();
      }
   }

   public SettingsData parse(JSONObject json) throws JSONException {
      // org.json's getInt throws JSONException when settings_version is missing or not numeric.
      return getTransform(json.getInt("settings_version")).parse(this.cache, json);
   }
}
