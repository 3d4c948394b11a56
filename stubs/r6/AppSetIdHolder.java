package r6;

import a7.TaskHandle;

/** Stand-in for the app-set-id client holder of play services. */
public final class AppSetIdHolder {
    public final Client client;

    public interface Client {
        TaskHandle getAppSetIdInfo();
    }

    public AppSetIdHolder(Client client) {
        this.client = client;
    }
}
