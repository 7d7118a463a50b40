// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: a path on the Origo
// server and the method used on it.
package com.hid.origo.network.apiendpoint;

public class OrigoApiEndpoint {
    private final String path;
    private final HttpMethod httpMethod;

    public OrigoApiEndpoint(String path, HttpMethod httpMethod) {
        this.path = path;
        this.httpMethod = httpMethod;
    }

    public String getPath() {
        return path;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public enum HttpMethod {
        GET
    }
}
