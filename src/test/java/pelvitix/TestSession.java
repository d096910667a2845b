package pelvitix;

import net.minecraft.client.main.MixinHost;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Sets Mixin up when the test run opens, before the test classes (and the game classes they name) are loaded, as the
 * game's own entry does before the launcher.
 */
public class TestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        MixinHost.setUp();
    }
}
