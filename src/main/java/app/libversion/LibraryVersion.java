/*
 * Immutable name and version pair that implements LibraryInfo as a value type. Both strings are
 * checked for null at construction, and equality, hashing and the text form all come from that
 * pair.
 */
package app.libversion;

import javax.annotation.Nonnull;

final class LibraryVersion extends LibraryInfo {
    private final String libraryName;
    private final String version;

    LibraryVersion(String libraryName, String version) {
        // A null name is rejected before the version is looked at, so a call with both null
        // reports the name.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LibraryInfo)) {
            return false;
        } else {
            // Any LibraryInfo with the same name and version counts as equal, not only another
            // LibraryVersion.
            LibraryInfo other = (LibraryInfo)o;
            return this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion());
        }
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR, so this is ((name hash ^ 1000003) * 1000003) ^ version
        // hash, wrapping on int overflow.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
