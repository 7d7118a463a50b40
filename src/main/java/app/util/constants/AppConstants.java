/*
 * Declares an empty final class that holds no constants or members.
 */
package app.util.constants;

public final class AppConstants
{
}
