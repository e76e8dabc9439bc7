// Stand-in for the B4J jShell library, which no registry serves here: runs a process (a relative executable
// is found in the program's current directory) and raises <event>_ProcessCompleted(success, exitCode, stdOut, stdErr).
package anywheresoftware.b4j.objects;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import javafx.application.Platform;

public class Shell {
    private String event;
    private final ArrayList<String> command = new ArrayList<>();
    private java.io.File workingDirectory = new java.io.File(System.getProperty("user.dir"));
    private Process process;

    public void Initialize(String event, String executable, List args) {
        this.event = event + "_processcompleted";
        command.clear();
        command.add(executable);
        if (args != null)
            for (Object arg : args.getObject())
                command.add(String.valueOf(arg));
    }

    public void setWorkingDirectory(String dir) {
        workingDirectory = new java.io.File(dir.replace('\\', '/'));
    }

    public void Run(BA ba, long timeoutMs) {
        String completed = event;
        ArrayList<String> cmd = new ArrayList<>(command);
        // as on Windows, a relative executable is found in the program's own current directory
        java.io.File local = new java.io.File(cmd.get(0)).getAbsoluteFile();
        if (local.exists())
            cmd.set(0, local.getPath());
        Process started;
        try {
            started = process = new ProcessBuilder(cmd).directory(workingDirectory).start();
        } catch (Exception e) {
            raise(ba, completed, false, -1, "", e.toString());
            return;
        }
        new Thread(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
            Thread outReader = copy(started.getInputStream(), out), errReader = copy(started.getErrorStream(), err);
            boolean success = true;
            try {
                if (timeoutMs > 0 && !started.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                    started.destroy();
                    success = false;
                }
                started.waitFor();
                outReader.join();
                errReader.join();
            } catch (InterruptedException e) {
                success = false;
            }
            raise(ba, completed, success, started.exitValue(), out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8));
        }, "shell-" + event).start();
    }

    private static Thread copy(InputStream in, ByteArrayOutputStream buffer) {
        Thread reader = new Thread(() -> {
            try {
                in.transferTo(buffer);
            } catch (Exception e) {
                // the process ended
            }
        });
        reader.start();
        return reader;
    }

    private void raise(BA ba, String completed, boolean success, int exitCode, String out, String err) {
        Platform.runLater(() -> ba.raiseEvent(this, completed, success, exitCode, out, err));
    }

    public void KillProcess() {
        if (process != null)
            process.destroy();
    }
}
