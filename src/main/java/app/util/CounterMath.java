package app.util;

/**
 * ArithUtil under the name some callers use; its static steps are reached through this class.
 */
public final class CounterMath extends ArithUtil {
   private CounterMath() {}
}
