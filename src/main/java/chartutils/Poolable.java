package chartutils;

/**
 * Poolable allows classes to be part of an ObjectPool. Class instances to be added to
 * an ObjectPool instance need to extend Poolable
 */
public abstract class Poolable {
    /**
     * Starts at -1, which can never be an array slot index.
     */
    public int poolIndex = -1;

    /**
     * Each subclass returns a new blank instance of its own type.
     */
    public abstract Poolable instantiate();
}
