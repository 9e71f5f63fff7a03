/*
 * Process-wide registry of library name and version pairs, created lazily as one shared instance
 * and guarded by locking on its set.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionStore {
    private static volatile LibraryVersionStore instance;
    private final Set<LibraryInfo> libraries = new HashSet<>();

    LibraryVersionStore() {
    }

    public static LibraryVersionStore getInstance() {
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside it, so two racing threads create only one store.
        LibraryVersionStore localRef = instance;
        if (localRef == null) {
            synchronized(LibraryVersionStore.class) {
                localRef = instance;
                if (localRef == null) {
                    localRef = new LibraryVersionStore();
                    instance = localRef;
                }
            }
        }

        return localRef;
    }

    public void registerVersion(String libraryName, String version) {
        synchronized(this.libraries) {
            // Registering the same name and version twice keeps one entry, since the set compares
            // entries by both strings.
            this.libraries.add(new LibraryVersion(libraryName, version));
        }
    }

    Set<LibraryInfo> getLibraries() {
        synchronized(this.libraries) {
            // Returns a read-only view of the live set, not a snapshot.
            return Collections.unmodifiableSet(this.libraries);
        }
    }
}
