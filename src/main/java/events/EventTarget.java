/*
 * Declares an empty interface with no methods.
 */
package events;

public interface EventTarget {
}
