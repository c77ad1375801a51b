/*
 * Marker interface with no methods; ListItemClickListener casts it to ConfirmListener.
 */
package app.popup;

public interface ProductsListTarget {
}
