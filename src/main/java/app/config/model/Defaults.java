/*
 * Declares an empty class; ViewModelFactory creates one lazily for OAuthViewModel.
 */
package app.config.model;

public final class Defaults {
}
