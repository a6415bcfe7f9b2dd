/*
 * Declares an empty public class with no members.
 */
package app.misc;

public class PlaceholderStub {
}
