package app.ui;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import app.image.ImageHelper;

import com.velvoria.cynoren.R;

/**
 * Loads a server-ranked artwork list into the gallery. Parameters: the feature (realtime,
 * popular, downloads or promoted_by_user) and the load mode ("" or "more"; anything else is the
 * feature that asked). The ranking becomes a title_var list kept in ranking order.
 */
public final class ArtStatsTask extends AsyncTask<String, Void, ArrayList<String>> {
    public final MainOverviewFragment fragment;
    public String mode = "";

    public ArtStatsTask(MainOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayList<String> doInBackground(String... params) {
        String feature = params.length > 0 && params[0] != null ? params[0] : "realtime";
        this.mode = params.length > 1 && "more".equals(params[1]) ? "more" : "";
        String type;
        if (feature.equals("popular")) {
            type = "popular_weekly";
        } else if (feature.equals("downloads")) {
            type = "downloads_weekly";
        } else if (feature.equals("promoted_by_user")) {
            type = "promoted_by_user_weekly";
        } else {
            type = "realtime";
        }
        int limit = Math.max(this.fragment.customPaintingCount, 1);
        return ImageHelper.fetchRanking(type, limit, "", null, "");
    }

    @Override
    protected void onPostExecute(ArrayList<String> ranking) {
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
        }
        if (!this.fragment.isAdded()) {
            this.fragment.loadingFeature = false;
            return;
        }
        // loadingFeature stays set for the SearchTask below, which keeps feature_refresh for "more".
        if (ranking == null || ranking.isEmpty()) {
            this.fragment.loadingFeature = false;
            this.fragment.showToast(this.fragment.getString(R.string.nothing_to_show));
            return;
        }
        // "title_var in ('a','b')" with "case title_var when 'a' then 1 when 'b' then 2 end" keeps
        // the ranking order; quoted text, since loadFromServer passes a selection alone.
        StringBuilder in = new StringBuilder("title_var in (");
        StringBuilder order = new StringBuilder("case title_var");
        for (int i = 0; i < ranking.size(); i++) {
            String titleVar = "'" + ranking.get(i).split("#")[0].replace("'", "''") + "'";
            in.append(i == 0 ? "" : ",").append(titleVar);
            order.append(" when ").append(titleVar).append(" then ").append(i + 1);
        }
        in.append(")");
        order.append(" end");
        this.fragment.loadFromServer(in.toString(), order.toString(), this.mode);
    }
}
