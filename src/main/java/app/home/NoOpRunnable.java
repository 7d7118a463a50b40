/*
 * Holds one shared runnable whose run only reads a ProfileFragment constant and has no other
 * effect.
 */
package app.home;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public final void run() {
        int by_password_fullname_dob = ProfileFragment.ITEM_TYPE_NONE;
    }
}
