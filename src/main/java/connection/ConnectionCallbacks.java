/*
 * Declares two callbacks: one takes an int cause for a suspension, and one reports a result.
 */
package connection;

public interface ConnectionCallbacks {

    void onConnectionSuspended(int cause);

    void notifyConnectionResult();
}
