/*
 * Holds one service object, fixed once when the holder is built.
 */
package binder;

public class ServiceHolder {

    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
