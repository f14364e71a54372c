package listeners;

/**
 * Holds the FragmentDrawer (target) whose menu MenuTouchListener serves.
 */
public final class DrawerItemClickListener {
    public final int mode;
    public final Object target;

    public DrawerItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
