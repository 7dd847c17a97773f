/*
 * Declares an empty interface with no methods.
 */
package mediation;

public interface MediationAdapter {
}
