package app.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the analytics SDK's JSON event base. */
public class JsonEvent {
    public final int kind;

    public JsonEvent(int kind) {
        this.kind = kind;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
