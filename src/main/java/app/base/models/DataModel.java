/*
 * Declares an empty class with no members, so its instances carry no state.
 */
package app.base.models;

public class DataModel {
}
