/*
 * Contract for building a cc4 from a qg0 source and a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2 {
    cc4 parse(qg0 source, JSONObject json) throws JSONException;
}
