// Stand-in for the Polyv foundation SDK's PLVDependManager: one shared instance per class, made on first request.
package com.pelrinex.foundationsdk.component.di;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily builds and caches one instance per class through its no-argument constructor.
 */
public class PLVDependManager {
    private static final PLVDependManager INSTANCE = new PLVDependManager();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object o = instances.get(type);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
            instances.put(type, o);
        }
        return type.cast(o);
    }
}
