package chartutils;

/**
 * Class representing a pooled point with x- and y-coordinates.
 */

public final class FloatPoint extends Poolable {
    /**
     * Pool of reusable FloatPoint instances.
     */
    public static final ObjectPool pool = ObjectPool.create(32, new FloatPoint());
    public float xCoord;
    public float yCoord;

    static {
        pool.replenishPercentage = 0.5f;
    }

    // Default constructor
    public FloatPoint() {
        this.xCoord = 0;
        this.yCoord = 0;
    }

    /**
     * Obtains an instance from the pool and sets its coordinates.
     * @param x is the copied value into xCoord
     * @param y is the copied value into yCoord
     */
    public static FloatPoint obtain(float x, float y) {
        // The pooled instance keeps its last coordinates, so both are overwritten before it is
        // returned.
        FloatPoint obtainedInstance = (FloatPoint) pool.obtain();
        obtainedInstance.xCoord = x;
        obtainedInstance.yCoord = y;
        return obtainedInstance;
    }

    // recycle instance into the pool ready for reuse
    public static void recycle(FloatPoint instance) {
        // Don't use the instance after recycling: a later obtain may hand it out again with new
        // values.
        pool.recycle(instance);
    }

    @Override
    public final Poolable instantiate() {
        return new FloatPoint();
    }

    /**
     * Leaves both coordinates at the field default of 0.
     */
    public FloatPoint(int ignored) {
    }

}
