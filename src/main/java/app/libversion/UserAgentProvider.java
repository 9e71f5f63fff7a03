/*
 * Builds a user-agent string of space-separated name/version tokens. Tokens from the component set
 * are formatted once at construction. Those held in LibraryVersionStore are formatted again on
 * every getUserAgent call and appended, so registrations made later still appear.
 */
package app.libversion;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {
    private final String userAgent;
    private final LibraryVersionStore store;

    UserAgentProvider(Set<LibraryInfo> versions, LibraryVersionStore store) {
        this.userAgent = formatVersions(versions);
        this.store = store;
    }

    public static Component<UserAgentSource> component() {
        Component.Builder<UserAgentSource> builder = Component.builder(UserAgentSource.class);
        // The factory receives every LibraryInfo that the component container provides.
        builder.add(Dependency.setOf(LibraryInfo.class));
        builder.factory(VersionComponentFactory.getInstance());
        return builder.build();
    }

    private static String formatVersions(Set<LibraryInfo> versions) {
        StringBuilder sb = new StringBuilder();
        // Example: entries a/1 and b/2 give "a/1 b/2". Token order follows the set's iteration,
        // and an empty set gives an empty string.
        Iterator<LibraryInfo> it = versions.iterator();

        while(it.hasNext()) {
            LibraryInfo info = it.next();
            sb.append(info.getLibraryName());
            sb.append('/');
            sb.append(info.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        Set<LibraryInfo> libraries = this.store.getLibraries();
        return libraries.isEmpty() ? this.userAgent : this.userAgent + ' ' + formatVersions(libraries);
    }
}
