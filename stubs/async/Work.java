/** Stand-in for a Tasks API Task started by Crashlytics (a WorkResult that runs its job). */
package async;

public class Work extends WorkResult {
}
