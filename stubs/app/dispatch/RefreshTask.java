package app.dispatch;

/** Stand-in for the analytics SDK's lifecycle provider that others observe. */
public class RefreshTask extends ObservableService {
}
