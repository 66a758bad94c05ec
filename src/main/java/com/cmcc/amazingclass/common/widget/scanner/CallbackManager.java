/*
 * Registry that maps tags to IGlobalCallback instances and is reached through a lazily created
 * singleton. noticeAll pushes one string to every registered callback. The map is static and
 * weak-keyed, so an entry disappears once its tag is no longer strongly referenced elsewhere.
 * Adding an existing tag replaces its callback.
 */
package com.cmcc.amazingclass.common.widget.scanner;

import java.util.Collection;
import java.util.WeakHashMap;

public class CallbackManager {

    private static final WeakHashMap<Object, IGlobalCallback> CALLBACKS = new WeakHashMap<>();

    /**
     * Holder class initialisation creates INSTANCE exactly once, on the first getInstance call.
     */
    private static class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns this so registrations can be chained.
     */
    public CallbackManager addCallback(Object tag, IGlobalCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }

    public CallbackManager removeCallback(Object tag) {
        CALLBACKS.remove(tag);
        return this;
    }

    public IGlobalCallback getCallback(Object tag) {
        return CALLBACKS.get(tag);
    }

    public void noticeAll(String data) {
        Collection<IGlobalCallback> values = CALLBACKS.values();
        for (IGlobalCallback callback : values) {
            if (callback != null) {
                // Callbacks are raw-typed here, so each one receives the string whatever its
                // declared T.
                callback.executeCallback(data);
            }
        }
    }
}
