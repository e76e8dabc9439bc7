/*
 * Checks the first start: the app installs its tools, shows the no-connection pane while nothing
 * listens on the chosen port, and moves to sign-in once a server starts on that same port and the
 * app retries.
 */
package com.solvarix.televion.broadcaster;

import static com.solvarix.televion.broadcaster.Televion.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @AfterAll
    static void end() {
        stop();
    }

    @Test
    void firstStartInstallsThenWaitsForTheServer() throws Exception {
        // A free port is taken first so that the app fails to connect until startServer uses the
        // same number.
        port = freePort();
        launch(false);
        answer("نرم افزارهای مورد نیاز به صورت خودکار نصب خواهند شد", "تایید");
        until("the installer ran", () -> Files.exists(Path.of("data/obs-studio/portable_mode.txt")));
        assertTrue(Files.isDirectory(Path.of("data/obs-studio/bin/32bit")));

        until("the no-connection pane", () -> visible(main._pane4));
        // The no-connection pane sizes the window to 320, against the sign-in pane's 285.
        assertEquals(320, windowHeight());

        startServer(port);
        until("the sign-in pane after a retry", () -> visible(main._pane2) && !visible(main._pane1));
        assertEquals(285, windowHeight());
        assertEquals("login", fx(() -> main._button1.getTag()));
    }
}
