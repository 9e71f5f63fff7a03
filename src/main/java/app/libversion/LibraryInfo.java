package app.libversion;

/**
 * A library's name and version, as one entry of the user agent.
 */
public abstract class LibraryInfo {
    /**
     * Each entry appears in the user agent as name/version, for example a/1.0.
     */
    public abstract String getLibraryName();

    public abstract String getVersion();
}
