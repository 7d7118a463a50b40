package mlkit.barcode.internal.proto;

/**
 * Supplies the factory that describes the scanner's logging messages.
 */
public interface FactoryProvider {
}
