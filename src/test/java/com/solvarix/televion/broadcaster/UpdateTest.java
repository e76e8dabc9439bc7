package com.solvarix.televion.broadcaster;

import static com.solvarix.televion.broadcaster.Televion.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import javafx.application.Application;

/** The version check asks an old program to update: Download opens the link and ends the program. */
class UpdateTest {
    @AfterAll
    static void end() {
        stop();
    }

    /** The program in a process of its own, since it ends itself; answers the update dialog with Download. */
    public static void main(String[] args) throws Exception {
        // Not a daemon: this JVM lives as long as the program, and its exit value is the test's
        // result.
        Thread app = new Thread(() -> Application.launch(main.class));
        app.start();
        started();
        // Answering Download must end the process, or the test's 60 s wait fails.
        answer("لطفا نسخه جدید نرم افزار را دانلود و نصب فرمایید", "دانلود");
    }

    @Test
    void anOldVersionIsSentToTheDownload() throws Exception {
        startServer(0, "--min-version", "10", "--download-link", "http://127.0.0.1/televion-setup.exe");
        new ProcessBuilder("data/setup.bat").start().waitFor();
        // the desktop's web browser: a handler of http links that notes the link it is given
        Path home = Files.createTempDirectory("desktop"), opened = home.resolve("opened");
        Path browser = Files.writeString(home.resolve("browser"), "#!/bin/sh\necho \"$1\" > " + opened + "\n");
        browser.toFile().setExecutable(true);
        Files.createDirectories(home.resolve("applications"));
        Files.writeString(home.resolve("applications/browser.desktop"), "[Desktop Entry]\nType=Application\nName=Browser\nExec="
                + browser + " %u\nMimeType=x-scheme-handler/http;\n");
        Files.writeString(home.resolve("mimeapps.list"), "[Default Applications]\nx-scheme-handler/http=browser.desktop\n");
        // A JVM of its own, since the program calls System.exit when it ends.
        ProcessBuilder program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dtelevion.url=http://127.0.0.1:" + port, UpdateTest.class.getName());
        // Desktop link opening follows these XDG folders, so mimeapps.list sends http links to the
        // script. A system that ignores them never writes opened.
        program.environment().put("XDG_DATA_HOME", home.toString());
        program.environment().put("XDG_CONFIG_HOME", home.toString());
        Process run = program.inheritIO().start();
        assertTrue(run.waitFor(60, TimeUnit.SECONDS), "the program did not end");
        assertEquals(0, run.exitValue());
        // The handler may write after the program exits, so this waits up to 50 × 100 ms = 5 s.
        // readString throws if opened never appears.
        for (int i = 0; i < 50 && !Files.exists(opened); i++)
            Thread.sleep(100);
        assertEquals("http://127.0.0.1/televion-setup.exe", Files.readString(opened).trim());
    }
}
