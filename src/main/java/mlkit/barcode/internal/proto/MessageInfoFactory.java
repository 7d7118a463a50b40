package mlkit.barcode.internal.proto;

/**
 * Describes the fields of the scanner's logging messages.
 */
public interface MessageInfoFactory {
}
