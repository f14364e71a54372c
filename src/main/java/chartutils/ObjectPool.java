package chartutils;

/**
 * A pool of reusable Poolable instances, all made by the template's instantiate(). A pooled
 * object's poolIndex is its slot; an object handed out has poolIndex -1. When the pool is empty,
 * obtain() refills replenishPercentage of the capacity; recycling into a full pool doubles it.
 */
public final class ObjectPool {
    public int capacity;
    public Poolable[] objects;
    // Slot of the top pooled object; -1 when the pool is empty.
    public int objectsPointer = -1;
    public final Poolable template;
    public float replenishPercentage = 1.0f;

    private ObjectPool(int capacity, Poolable template) {
        this.capacity = capacity;
        this.objects = new Poolable[capacity];
        this.template = template;
        refill(replenishPercentage);
    }

    public static ObjectPool create(int capacity, Poolable template) {
        return new ObjectPool(capacity, template);
    }

    // Fills the empty pool with the given share of its capacity, at least one object.
    private void refill(float percentage) {
        int portion = Math.max(1, Math.min(capacity, (int) (capacity * percentage)));
        for (int i = 0; i < portion; i++) {
            objects[i] = template.instantiate();
            objects[i].poolIndex = i;
        }
        objectsPointer = portion - 1;
    }

    public synchronized Poolable obtain() {
        if (objectsPointer == -1) {
            refill(replenishPercentage);
        }
        Poolable result = objects[objectsPointer];
        objects[objectsPointer] = null;
        objectsPointer--;
        result.poolIndex = -1;
        return result;
    }

    public synchronized void recycle(Poolable object) {
        objectsPointer++;
        if (objectsPointer >= capacity) {
            capacity *= 2;
            Poolable[] grown = new Poolable[capacity];
            System.arraycopy(objects, 0, grown, 0, objects.length);
            objects = grown;
        }
        object.poolIndex = objectsPointer;
        objects[objectsPointer] = object;
    }
}
