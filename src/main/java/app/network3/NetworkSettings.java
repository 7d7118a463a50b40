/*
 * Gives the app its own type for the library's network parameters, adding no members.
 */
package app.network3;

import com.assaabloy.mobilekeys.api.network.NetworkParameters;

public interface NetworkSettings extends NetworkParameters {
}
