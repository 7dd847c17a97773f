/*
 * Pairs an int status with an object value, both fixed at construction.
 */
package loaders;

public class LoadResult {

    public final int status;
    public final Object value;

    public LoadResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
