package model;

/**
 * One drawer menu row.
 */
public final class MenuEntry {
    public String title;
}
