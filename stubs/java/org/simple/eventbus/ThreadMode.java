/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the thread on which
 * a subscriber runs. Written from this app's callers.
 */
package org.simple.eventbus;

/**
 * AndroidEventBus also offers ASYNC, which this stub lacks.
 */
public enum ThreadMode {
    /** On Android's main thread. */
    MAIN,
    /** On the thread that posts. */
    POST
}
