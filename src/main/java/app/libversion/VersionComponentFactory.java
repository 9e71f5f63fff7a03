/*
 * Stateless shared factory that builds a UserAgentProvider from the container's set of LibraryInfo
 * and the shared LibraryVersionStore; UserAgentProvider.component registers it.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class VersionComponentFactory implements ComponentFactory<UserAgentSource> {
    private static final VersionComponentFactory instance = new VersionComponentFactory();

    private VersionComponentFactory() {
    }

    public static ComponentFactory<UserAgentSource> getInstance() {
        return instance;
    }

    @Override
    public UserAgentSource create(ComponentContainer container) {
        return new UserAgentProvider(container.setOf(LibraryInfo.class), LibraryVersionStore.getInstance());
    }
}
