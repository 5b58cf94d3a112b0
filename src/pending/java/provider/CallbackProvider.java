/*
 * Supplies a Callback instance through a single getter.
 */
package provider;

public interface CallbackProvider {
    Callback getCallback();
}
