/** Stand-in for the Crashlytics installation-id provider. */
package crashreport;

import java.util.UUID;

public class InstallIdProvider {
    private InstallId current;

    public static final class InstallId {
        public final String id;

        public InstallId(String id) {
            this.id = id;
        }
    }

    /** The id is made once and kept for the process. */
    public synchronized InstallId current() {
        if (this.current == null) {
            this.current = new InstallId(UUID.randomUUID().toString().replace("-", ""));
        }
        return this.current;
    }
}
