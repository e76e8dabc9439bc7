/*
 * Drives the JavaFX program class main from tests, against a server process that it starts and
 * that reports on its output. The server must be started first: it prints a READY line whose port
 * fills port, and launch passes that port to the program through the televion.url property. After
 * that, the tests read and change main's static views on the JavaFX thread through fx. They fire
 * buttons without waiting through later and click, then poll for the result with until. The
 * helpers answer dialogs, dismiss notices and pull passwords or codes out of the server's later
 * output lines, which are kept in mails.
 */
package com.solvarix.televion.broadcaster;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.stage.Window;

/** Drives the real program (main) through its views, against the API stand-in it starts. */
class Televion {
    /**
     * Kept so that stop can end the server process; nothing else stops it.
     */
    static Process server;
    /**
     * Taken from the server's READY line, not from the requested port, and used by launch and
     * post.
     */
    static int port;
    /**
     * Every output line the server prints after READY. A copy-on-write list lets the reader thread
     * append while mailed scans it from the test thread.
     */
    static final List<String> mails = new CopyOnWriteArrayList<>();

    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes before the number is
        // returned, so the caller can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts the API stand-in on the given port with the given options, and waits until it listens. */
    static void startServer(int onPort, String... options) throws Exception {
        // Runs the running JDK's java on a single source file, resolved against the working
        // directory.
        List<String> command = new java.util.ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "../stubs/server/TelevionServer.java", "--port", String.valueOf(onPort)));
        command.addAll(List.of(options));
        // Standard error is merged into standard output so that, if startup fails, the first line
        // read shows the error text.
        server = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line = out.readLine();
        assertTrue(line != null && line.startsWith("READY"), "the API stand-in did not start: " + line);
        // Skips the five letters of READY and one separator. For example, "READY 51234" gives
        // 51234.
        port = Integer.parseInt(line.substring(6).trim());
        // Keeps draining the server's output for the rest of the run. The thread is a daemon, so
        // it does not hold the JVM open.
        Thread reader = new Thread(() -> out.lines().forEach(mails::add));
        reader.setDaemon(true);
        reader.start();
    }

    /** Starts the program as its users do, with the installer already run unless asked otherwise. */
    static void launch(boolean installed) throws Exception {
        Path obs = Path.of("data/obs-studio");
        if (installed) {
            // Installing waits for setup.bat to finish before the program starts.
            new ProcessBuilder("data/setup.bat").start().waitFor();
        } else if (Files.exists(obs)) {
            try (var files = Files.walk(obs)) {
                // Files.walk lists a folder before its contents. Reverse order puts the deeper
                // paths first, so each folder is already empty when its turn comes to be deleted.
                files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        // Set before the program starts, so that it reads this server's address.
        System.setProperty("televion.url", "http://127.0.0.1:" + port);
        // Application.launch blocks until the program exits and may be called only once per JVM,
        // so each JVM can launch the program only once.
        Thread app = new Thread(() -> Application.launch(main.class));
        app.setDaemon(true);
        app.start();
        started();
    }

    /** Waits until the program's window shows. */
    static void started() throws InterruptedException {
        // Polls for up to 300 × 100 ms = 30 s until the program has set its first pane, then waits
        // up to another 30 s for the window to show.
        for (int i = 0; i < 300 && (main._pane1 == null || main._pane1.getObject() == null); i++)
            Thread.sleep(100);
        until("the window shows", () -> main._pane1.getObject().getScene().getWindow().isShowing());
    }

    static void stop() {
        if (server != null)
            server.destroy();
    }

    /** Runs on the JavaFX thread and waits for the value. */
    static <T> T fx(Supplier<T> read) {
        // On the JavaFX thread the supplier runs directly. Waiting on the future there would
        // deadlock, because the queued task could never run.
        if (Platform.isFxApplicationThread())
            return read.get();
        CompletableFuture<T> value = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                value.complete(read.get());
            } catch (Throwable t) {
                // A failure in the supplier makes get throw, and a timeout after 20 s does the
                // same. Either way the caller receives an AssertionError.
                value.completeExceptionally(t);
            }
        });
        try {
            return value.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Does it later on the JavaFX thread without waiting: what it does may open a modal dialog. */
    static void later(Runnable action) {
        // fx would block while a modal dialog is open, because the action returns only once that
        // dialog closes; the test could then never answer it.
        Platform.runLater(action);
    }

    static void click(NodeWrapper<? extends Node> button) {
        // Returns before the button's handler runs, so callers follow it with until.
        later(() -> ((Button) button.getObject()).fire());
    }

    /** A view that main does not hold, by its id: in the window, or in one of the event's tabs. */
    static Node view(String id) {
        // The window's scene is searched first, then each tab's content; the first match found is
        // kept.
        Node found = main._pane1.getObject().getScene().lookup("#" + id);
        for (javafx.scene.control.Tab tab : main._tabpane1.getObject().getTabs())
            found = found != null ? found : tab.getContent().lookup("#" + id);
        return found;
    }

    static void click(String id) {
        later(() -> ((Button) view(id)).fire());
    }

    static void until(String what, BooleanSupplier condition) {
        // Each check runs on the JavaFX thread through fx, once every 100 ms for up to 30 s. An
        // interrupt stops waiting early and fails the test.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            if (fx(condition::getAsBoolean))
                return;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("timed out waiting until " + what);
    }

    static boolean visible(NodeWrapper<? extends Node> view) {
        // Reads the node off-thread unless called inside an until condition, which is where the
        // tests use it.
        return view.getObject().isVisible();
    }

    static double windowHeight() {
        return fx(() -> main._pane1.getObject().getScene().getWindow().getHeight());
    }

    static DialogPane dialog() {
        // The first showing window whose root is a DialogPane, or null when none is open.
        return Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot())
                .filter(r -> r instanceof DialogPane).map(r -> (DialogPane) r).findFirst().orElse(null);
    }

    /** Waits for a dialog whose message contains the text, and answers it with the button of that caption. */
    static void answer(String message, String caption) {
        until("a dialog saying " + message, () -> dialog() != null && dialog().getContentText().contains(message));
        later(() -> {
            DialogPane pane = dialog();
            // If no button carries the caption, the dialog stays open and the wait below fails
            // after 30 s.
            for (ButtonType type : pane.getButtonTypes()) {
                if (type.getText().equals(caption))
                    ((Button) pane.lookupButton(type)).fire();
            }
        });
        until("the dialog closes", () -> dialog() == null);
    }

    static List<String> notices() {
        // Counts only windows whose root is a Label with the notification style class.
        return Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot())
                .filter(r -> r.getStyleClass().contains("notification")).map(r -> ((Label) r).getText())
                .collect(Collectors.toList());
    }

    static void notice(String message) {
        until("a notice saying " + message, () -> notices().stream().anyMatch(n -> n.contains(message)));
        // Hides every notification window, so a later notice call does not match a stale one.
        later(() -> Window.getWindows().stream().filter(w -> w.getScene().getRoot().getStyleClass().contains("notification"))
                .collect(Collectors.toList()).forEach(Window::hide));
    }

    /** The last thing the API stand-in mailed to the address: a password or a code. */
    static String mailed(String email, String what) {
        Pattern line = Pattern.compile("MAIL to=" + Pattern.quote(email) + " " + what + "=(\\S+)");
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            for (int i = mails.size() - 1; i >= 0; i--) {
                Matcher m = line.matcher(mails.get(i));
                if (m.matches())
                    return m.group(1);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        throw new AssertionError("nothing mailed to " + email);
    }

    /** A POST to one of the stand-in's side endpoints (/sms, /view). */
    static void post(String path, String form) throws Exception {
        // The response body is discarded and its status is not checked.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.discarding());
    }

    /** Registers the address from the sign-in pane and returns the password mailed for it. */
    static String register(String email) {
        click(main._button2);
        // The tag of the first button tells which form is shown: "register" here, "login" in
        // signIn.
        until("the registration form", () -> "register".equals(main._button1.getTag()));
        fx(() -> {
            main._textfield1.setText(email);
            return null;
        });
        click(main._button1);
        notice("رمز عبور به پست الکترونیک شما ارسال گردید");
        // Waits for the confirmation notice first, then takes the password from the server's
        // output.
        return mailed(email, "password");
    }

    static void signIn(String email, String password) {
        // Sign-in is judged done only when both the networks panes show.
        until("the sign-in pane", () -> visible(main._pane2) && "login".equals(main._button1.getTag()));
        fx(() -> {
            main._textfield1.setText(email);
            main._textfield2.setText(password);
            return null;
        });
        click(main._button1);
        until("the networks list", () -> visible(main._pane3) && visible(main._pane8));
    }

    /** The texts of a table's rows, a list of cells each. */
    static List<List<String>> rows(anywheresoftware.b4j.objects.TableViewWrapper table) {
        // Every cell must be a Label, since each one is cast to read its text.
        return fx(() -> table.getObject().getItems().stream().map(row -> java.util.Arrays.stream(row)
                .map(cell -> ((Label) cell).getText()).collect(Collectors.toList())).collect(Collectors.toList()));
    }
}
