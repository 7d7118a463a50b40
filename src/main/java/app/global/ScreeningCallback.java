/*
 * Receives JsBridge's screening events: a close request or a result string.
 */
package app.global;

public interface ScreeningCallback {
   void onClose();

   void onResult(String result);
}
