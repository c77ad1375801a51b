/*
 * Generic single-method callback that receives a typed response.
 */
package app.core;

public interface ResponseCallback<T> {
   void onResponse(T response);
}
