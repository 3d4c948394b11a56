/*
 * Extends the parent JSON frame with the event count and whether the event set is complete, under
 * the "fl.event.count" and "fl.event.set.complete" keys.
 */
package app.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventCountSummary extends JsonFrame {
    public final int eventCount;
    public final boolean eventSetComplete;

    public EventCountSummary(int eventCount, boolean eventSetComplete) {
        super(0);
        this.eventCount = eventCount;
        this.eventSetComplete = eventSetComplete;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.event.count", this.eventCount);
        json.put("fl.event.set.complete", this.eventSetComplete);
        return json;
    }
}
