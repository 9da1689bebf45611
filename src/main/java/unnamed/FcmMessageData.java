package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A push message's fields: its type (a child device's command, or the text for a parent's device),
 * the command id to acknowledge, and as payload the message's collapse key.
 */
public class FcmMessageData {

    public final Long id;
    public final String type;
    public final String payload;

    public FcmMessageData(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        type = data.get("type") == null ? "" : data.get("type");
        payload = message.getCollapseKey() == null ? "" : message.getCollapseKey();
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
