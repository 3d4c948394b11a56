package d6;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics library's (obfuscated) tracker: holds the screen name and sends
 * screen-view and event hits as FirebaseAnalytics events.
 */
public class f_2 {
    public final Context context;
    /** Auto activity tracking flag (set by the screens under two names). */
    public boolean t;
    public boolean enabled;
    public String screenName;

    public f_2(Context context) {
        this.context = context;
    }

    /** Sets the screen name sent with the following hits. */
    public void d(String name) {
        this.screenName = name;
    }

    /** Sends one hit built by {@link c_2}. */
    public void a(Map<String, String> hit) {
        Map<String, String> values = hit != null ? hit : new HashMap<String, String>();
        Bundle params = new Bundle();
        String name;
        if ("screenview".equals(values.get("&t"))) {
            name = "screen_view";
            params.putString("screen_name", this.screenName);
        } else {
            name = eventName(values.get("&ec"));
            if (this.screenName != null) {
                params.putString("screen_name", this.screenName);
            }
            params.putString("category", values.get("&ec"));
            params.putString("action", values.get("&ea"));
            params.putString("label", values.get("&el"));
            String value = values.get("&ev");
            if (value != null) {
                try {
                    params.putLong("value", Long.parseLong(value));
                } catch (NumberFormatException e) {
                    params.putString("value", value);
                }
            }
        }
        b_2.log(this.context, name, params);
    }

    /** An event name Firebase accepts: letters, digits and '_', starting with a letter, at most 40. */
    static String eventName(String category) {
        if (category == null || category.isEmpty()) {
            return "event";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : category.toCharArray()) {
            sb.append(Character.isLetterOrDigit(c) && c < 128 ? c : '_');
        }
        if (!Character.isLetter(sb.charAt(0))) {
            sb.insert(0, 'e');
        }
        return sb.length() > 40 ? sb.substring(0, 40) : sb.toString();
    }
}
