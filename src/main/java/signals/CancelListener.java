/*
 * Declares one method, cancelAnimator, which takes no arguments and returns nothing.
 */
package signals;

public interface CancelListener {

    void cancelAnimator();
}
