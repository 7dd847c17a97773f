/*
 * Declares one method, complete, that receives its result as an Object.
 */
package loading;

public interface ImageLoadCallback {

    void complete(Object result);
}
