package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A push message's fields: its type, the command id to acknowledge, and its payload text.
 */
public class FcmMessageData {

    public final Long id;
    public final String type;
    public final String payload;

    public FcmMessageData(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        type = data.get("type") == null ? "" : data.get("type");
        payload = data.get("payload") == null ? "" : data.get("payload");
        Long parsed;
        try {
            parsed = Long.valueOf(data.get("id"));
        } catch (NumberFormatException e) {
            parsed = -1L;
        }
        id = parsed;
    }

    public String getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }
}
