package mlkit.barcode.internal.proto;

/**
 * The factory for the generated logging messages; one shared instance.
 */
public final class DefaultMessageInfoFactory implements MessageInfoFactory {
    public static final DefaultMessageInfoFactory instance = new DefaultMessageInfoFactory();
}
