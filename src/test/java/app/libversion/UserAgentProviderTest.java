/*
 * Tests how UserAgentProvider builds the user agent. Each LibraryInfo is written as name/version
 * and entries are joined by single spaces. Set entries come before versions registered in
 * LibraryVersionStore. The store drops duplicates and rejects a null name or version.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Collections;

public class UserAgentProviderTest {

    @Test
    public void userAgentJoinsSetElementsThenRegisteredVersions() {
        // Runnable::run runs component work on the calling thread, and the empty list means no
        // registrars besides the three components given.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                UserAgentProvider.component(),
                Component.intoSet(new LibraryVersion("a", "1.0"), LibraryInfo.class),
                Component.intoSet(new LibraryVersion("b", "2.1"), LibraryInfo.class));
        UserAgentSource source = runtime.get(UserAgentSource.class);
        assertEquals("a/1.0 b/2.1", source.getUserAgent());

        // The store from getInstance is the one the component-built provider reads, and each
        // getUserAgent call picks up what was registered since.
        LibraryVersionStore.getInstance().registerVersion("c", "3.0");
        assertEquals("a/1.0 b/2.1 c/3.0", source.getUserAgent());
    }

    @Test
    public void emptySetGivesEmptyUserAgent() {
        assertEquals("", new UserAgentProvider(Collections.emptySet(), new LibraryVersionStore()).getUserAgent());
    }

    @Test
    public void storeKeepsEachVersionOnceAndRefusesNulls() {
        LibraryVersionStore store = new LibraryVersionStore();
        store.registerVersion("x", "1");
        store.registerVersion("x", "1");
        assertEquals(1, store.getLibraries().size());
        assertThrows(NullPointerException.class, () -> store.registerVersion(null, "1"));
        assertThrows(NullPointerException.class, () -> store.registerVersion("x", null));
    }
}
