/*
 * Holds a volatile static instance slot and a set of entries. Either constructor branch starts
 * with an empty HashSet.
 */
package app.library;

import java.util.HashSet;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final HashSet entries;

    public LibraryRegistry(int kind) {
        if (kind != 1) {
            this.entries = new HashSet<>();
            return;
        }
        this.entries = new HashSet<>();
    }
}
