/*
 * Exposes one method that returns the current user agent string.
 */
package app.libversion;

public interface UserAgentSource {
    String getUserAgent();
}
