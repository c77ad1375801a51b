/*
 * Marker interface with no methods; ProductsApplyListener casts it to CancelListener.
 */
package app.popup;

public interface ProductsTarget {
}
