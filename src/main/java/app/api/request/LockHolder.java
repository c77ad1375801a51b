/*
 * Empty class whose single instance is RequestQueueManager's monitor.
 */
package app.api.request;

public final class LockHolder {
}
