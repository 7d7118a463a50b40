/*
 * Declares an empty final class with no fields or methods.
 */
package app.v4.empty;

public final class EmptyHolder {

}
