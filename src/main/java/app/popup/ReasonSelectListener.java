/*
 * Marker interface with no methods; MarketReasonAdapter casts it to DialogBinding on each tap.
 */
package app.popup;

public interface ReasonSelectListener {
}
