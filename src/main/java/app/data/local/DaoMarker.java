/*
 * Empty marker interface; it declares no methods or constants.
 */
package app.data.local;

public interface DaoMarker
{
}
