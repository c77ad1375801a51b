/*
 * Empty class with no members; it adds nothing beyond what Object provides.
 */
package app.base.models;

public class BaseModel {
}
