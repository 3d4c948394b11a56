package app.dashboard;

import com.velvoria.cynoren.main_dashboard;

/** Hands the dashboard to listeners that are created before they run. */
public final class DashboardHolder {
    public final main_dashboard dashboard;

    public DashboardHolder(main_dashboard dashboard) {
        this.dashboard = dashboard;
    }
}
