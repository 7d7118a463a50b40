package mlkit.barcode.internal.proto;

/**
 * A factory made of others, asked in the order given.
 */
public final class ListMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public ListMessageInfoFactory(MessageInfoFactory[] factories) {
        this.factories = factories;
    }
}
