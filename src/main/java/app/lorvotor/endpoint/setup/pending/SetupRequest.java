package app.lorvotor.endpoint.setup.pending;

/**
 * Marks the objects that keep the parameters of an endpoint setup until it runs.
 */
public interface SetupRequest {
}
