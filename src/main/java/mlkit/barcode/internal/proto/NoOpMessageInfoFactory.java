package mlkit.barcode.internal.proto;

/**
 * The factory used when no descriptor-based factory is on the class path: it describes nothing.
 */
public final class NoOpMessageInfoFactory implements MessageInfoFactory {
}
