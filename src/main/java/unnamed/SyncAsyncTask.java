package unnamed;

/**
 * The typed-request task that the background event senders use; see LoginState.
 */
public class SyncAsyncTask extends LoginState {
}
