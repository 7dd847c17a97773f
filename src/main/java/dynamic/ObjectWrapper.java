/*
 * Wraps one object that unwrap hands back unchanged; passing a null wrapper to unwrap throws
 * NullPointerException.
 */
package dynamic;

public class ObjectWrapper {

    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper.wrapped;
    }
}
