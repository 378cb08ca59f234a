/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves. Written from this
 * app's callers: register/unregister/post with tags; an event reaches every registered
 * @Subscriber method whose tag matches and whose parameter accepts the event. Subscribers are
 * held weakly, and an object without subscriber methods may register.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<WeakReference<Object>> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (WeakReference<Object> ref : subscribers) {
            if (ref.get() == subscriber) {
                return;
            }
        }
        subscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        Iterator<WeakReference<Object>> it = subscribers.iterator();
        while (it.hasNext()) {
            Object o = it.next().get();
            if (o == null || o == subscriber) {
                it.remove();
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            Iterator<WeakReference<Object>> it = subscribers.iterator();
            while (it.hasNext()) {
                Object o = it.next().get();
                if (o == null) {
                    it.remove();
                } else {
                    targets.add(o);
                }
            }
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                Subscriber s = method.getAnnotation(Subscriber.class);
                if (s != null && s.tag().equals(tag) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    deliver(s.mode(), target, method, event);
                }
            }
        }
    }

    private void deliver(ThreadMode mode, Object target, Method method, Object event) {
        Runnable call = () -> {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
        };
        if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
    }
}
