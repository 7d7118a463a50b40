package app.session;

/**
 * Whether statistics are enabled for the account of a session.
 */
public class AccountState {
    public boolean enabled;

    public AccountState(boolean enabled) {
        this.enabled = enabled;
    }
}
