package g4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Facebook SDK's view-hierarchy serializer: class name, id, text and children of each view. */
public final class ViewJsonBuilder {
    /**
     * Writes only the class name, id, text and children, while the SDK's serializer also records
     * more fields, such as the view's dimensions.
     */
    public static JSONObject buildViewJson(View view) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("classname", view.getClass().getCanonicalName());
        json.put("id", view.getId());
        if (view instanceof TextView) {
            json.put("text", String.valueOf(((TextView) view).getText()));
        }
        JSONArray children = new JSONArray();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(buildViewJson(group.getChildAt(i)));
            }
        }
        json.put("childviews", children);
        return json;
    }
}
