package chartutils;

/**
 * This class holds a double-based point consisting of x- and y-value. Instances are pooled.
 */
public final class DoublePoint extends Poolable {
    /**
     * Pool created with capacity 64, using this blank instance as its template.
     */
    public static final ObjectPool pool = ObjectPool.create(64, new DoublePoint());
    public double xCoord = 0;
    public double yCoord = 0;

    static {
        pool.replenishPercentage = 0.5f;
    }

    @Override
    public final Poolable instantiate() {
        return new DoublePoint();
    }


    @Override
    public final String toString() {
        return "MPPointD, x: " + this.xCoord + ", y: " + this.yCoord;
    }
}
