/*
 * Holds shared static state for permissions: a counter that starts at 100 and an insertion-ordered
 * map from integer keys to PermissionListener callbacks.
 */
package app.permission;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionRegistry {

    public static final PermissionRegistry instance = null;

    public static final AtomicInteger requestCounter     = new AtomicInteger(100);
    public static final Map<Integer, PermissionListener> callbackMap = new LinkedHashMap<>();
}
