/*
 * Extends LorvoTorHolder with reset, validity check and close operations for a session.
 */
package app.lorvotor;

public interface Session extends LorvoTorHolder {

    void reset();

    boolean isValid();

    void close();

}
