/*
 * Callback that receives the code a user enters, as one string.
 */
package app.ui.callbacks;

public interface CodeListener {
    void onCodeEntered(String code);
}
