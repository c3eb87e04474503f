/*
 * Three constants for the state of a load: waiting, ready or failed.
 */
package unnamed;

public enum LoadState {
    WAITING, READY, FAILED
}
