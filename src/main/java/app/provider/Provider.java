/*
 * Declares a single method, get, returning a value of type C.
 */
package app.provider;

public interface Provider<C> {
    C get();
}
