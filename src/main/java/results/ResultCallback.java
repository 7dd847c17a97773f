/*
 * Declares two outcomes: onResult carries a value, and onFailure carries an int status.
 */
package results;

public interface ResultCallback {

    void onResult(Object value);

    void onFailure(int status);
}
