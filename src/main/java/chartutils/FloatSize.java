package chartutils;

/**
 * Class representing a 2D size consisting of a width and height.
 */
public final class FloatSize extends Poolable {

    /**
     * Pool of reusable FloatSize instances.
     */
    public static final ObjectPool pool = ObjectPool.create(256, new FloatSize());

    static {
        // Sets the pool's refill fraction to half.
        pool.replenishPercentage = 0.5f;
    }

    public float width = 0f;
    public float height = 0f;

    @Override
    public final Poolable instantiate() {

        // Each call returns a new blank size of 0x0.
        return new FloatSize();
    }

    /**
     * @return true if the width and height of this instance and object are equal, false otherwise.
     */
    @Override
    public final boolean equals(Object o) {

        if (o == null)
            return false;

        if (this == o)
            return true;

        if (o instanceof FloatSize) {

            FloatSize floatSize = (FloatSize) o;

            // Exact float comparison, so a NaN width or height makes two distinct instances
            // unequal.
            return this.width == floatSize.width && this.height == floatSize.height;

        } else {

            return false;
        }
    }


    @Override
    public final int hashCode() {

        // XOR of the raw bits, so swapped sizes such as 3x5 and 5x3 get the same hash.
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public final String toString() {

        return width + "x" + height;
    }
}
