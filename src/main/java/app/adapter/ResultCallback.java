/*
 * Single-method callback that delivers one value of type T.
 */
package app.adapter;

public interface ResultCallback<T> {
    void onResult(T returnValue);
}
