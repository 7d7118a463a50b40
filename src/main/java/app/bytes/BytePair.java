/*
 * Holder for two byte arrays; the arrays are stored as given and remain mutable.
 */
package app.bytes;

public final class BytePair {

    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
