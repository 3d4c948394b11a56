/*
 * Adds one boolean flag to the JSON built by the base event, and kind chooses the key. Kind 0
 * writes the opt-out flag; any other kind writes the previous-report-success flag.
 */
package app.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlaggedJsonEvent extends JsonEvent {
    public final boolean enabled;
    public final int kind;

    public FlaggedJsonEvent(final boolean enabled, final int kind) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final int kind = this.kind;
        final boolean enabled = this.enabled;
        switch (kind) {
            case 0: {
                // The base JSON is built first and the flag is put into it afterwards, so the flag
                // replaces any key of the same name the base already set.
                final JSONObject json = super.toJson();
                json.put("fl.ccpa.optout", enabled);
                return json;
            }
            default: {
                final JSONObject json2 = super.toJson();
                json2.put("fl.report.previous.success", enabled);
                return json2;
            }
        }
    }
}
