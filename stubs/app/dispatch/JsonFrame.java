package app.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the analytics SDK's JSON frame base. */
public class JsonFrame {
    public final int kind;

    public JsonFrame(int kind) {
        this.kind = kind;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
