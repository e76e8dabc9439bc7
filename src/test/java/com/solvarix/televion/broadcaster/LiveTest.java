/*
 * Drives the live tab through device listing, the bandwidth label, preview, the checks before
 * start, and streaming to a local ingest server. The ingest server is started and stopped as a
 * separate process, and its recordings are read from disk. The one-time setup signs in, creates
 * and verifies a network, and saves a free event. The ordered tests then share that event and the
 * app's streaming state. The ingest server is kept stopped until the test that needs start to fail
 * first.
 */
package com.solvarix.televion.broadcaster;

import static com.solvarix.televion.broadcaster.Televion.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import javafx.stage.WindowEvent;

/** The live tab against the ffmpeg.exe stand-in and the RTMP ingest stand-in (nginx with its RTMP module). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LiveTest {
    /**
     * The ingest server's working prefix: its logs and the recordings the tests count live under
     * this folder.
     */
    static final Path INGEST = Path.of("/tmp/televion-rtmp");

    /**
     * Runs the ingest server with the given signal arguments and waits for that command to exit.
     * ingest() with no arguments starts the server, and ingest("-s", "stop") stops it. The config
     * path is made absolute, while the error log path is relative to the prefix.
     */
    static void ingest(String... signal) throws Exception {
        // Both folders are created first so that the server and recordings() find them.
        Files.createDirectories(INGEST.resolve("logs"));
        Files.createDirectories(INGEST.resolve("recordings"));
        List<String> command = new java.util.ArrayList<>(List.of("nginx", "-p", INGEST.toString(), "-c",
                Path.of("rtmp/nginx.conf").toAbsolutePath().toString(), "-e", "logs/error.log"));
        command.addAll(List.of(signal));
        new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    @BeforeAll
    static void start() throws Exception {
        // A server left over from an earlier run is stopped and its recordings removed, so the
        // counts in the later tests start at zero.
        ingest("-s", "stop");
        for (File old : INGEST.resolve("recordings").toFile().listFiles())
            old.delete();
        startServer(0);
        launch(true);
        until("the sign-in pane", () -> visible(main._pane2));
        signIn("live@example.com", register("live@example.com"));
        click("Button13");
        until("the network form", () -> visible(main._pane7));
        fx(() -> {
            main._textfield3.setText("live_net");
            main._textfield4.setText("Live Net");
            return null;
        });
        click("Button10");
        answer("live_net@", "تایید");
        // Posting the network's id to /sms verifies it, after which Button14 reloads the list
        // until its status column shows the active state.
        post("/sms", "text=@live_net");
        click("Button14");
        until("the verified network", () -> rows(main._tableview2).size() == 1 && rows(main._tableview2).get(0).get(3).equals("فعال"));
        fx(() -> {
            main._tableview2.getObject().getSelectionModel().select(0);
            return null;
        });
        click("Button15");
        until("the events list", () -> visible(main._pane5));
        click("Button4");
        until("the event form", () -> visible(main._pane6));
        fx(() -> {
            main._l2_textfield1.setText("Live Show");
            // The event is saved as free, since the start checks test a later tab.
            main._l2_checkbox1.setChecked(true);
            return null;
        });
        click(main._l2_button1);
        until("the saved event", () -> main._label7.getText().equals("Live Show"));
    }

    @AfterAll
    static void end() throws Exception {
        stop();
        ingest("-s", "stop");
    }

    static List<Object> items(anywheresoftware.b4j.objects.ComboBoxWrapper combo) {
        // List.copyOf takes an immutable snapshot, so the assertions compare a fixed list rather
        // than the live combo items.
        return fx(() -> List.copyOf(combo.getObject().getItems()));
    }

    /**
     * Index 0 of every combo is "--None--", so choose(0, ...) means no camera.
     */
    static void choose(int camera, int microphone, int quality) {
        fx(() -> {
            main._l4_combobox1.setSelectedIndex(camera);
            main._l4_combobox2.setSelectedIndex(microphone);
            main._l4_combobox3.setSelectedIndex(quality);
            return null;
        });
    }

    /** What the next ffmpeg.exe run that completes printed, as the program's own subs would receive it. */
    static CompletableFuture<String> nextRun(String event) {
        // The future is completed from the resumable sub with its third and fourth results joined.
        // A caller must create it before clicking so that it sees the run the click starts.
        CompletableFuture<String> printed = new CompletableFuture<>();
        later(() -> Common.WaitFor(event, main.ba, new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                printed.complete(result[2] + "" + result[3]);
            }
        }, main.shell));
        return printed;
    }

    static File[] recordings() {
        // The filter keeps only files named after the current event plus "-". A null listing, for
        // a missing folder, becomes an empty array.
        File[] files = INGEST.resolve("recordings").toFile().listFiles((d, name) -> name.startsWith(main._event_id + "-"));
        return files == null ? new File[0] : files;
    }

    static List<ProcessHandle> streams() {
        // Matches processes whose command line carries this event's ingest URL followed by "?".
        // orElse("") covers processes whose command line cannot be read.
        return ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains("rtmp://127.0.0.1/live/" + main._event_id + "?"))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    @Order(0)
    void obsStudioRunsInItsOwnFolder() throws Exception {
        Path log = Path.of("data/obs-studio/config/obs-studio/logs/obs32.txt");
        // The old log is deleted so that the wait below returns only on output from this launch.
        Files.deleteIfExists(log);
        click(main._l4_button10);
        until("OBS Studio runs", () -> log.toFile().length() > 0);
        // The log must hold exactly one line, naming the resolved bin folder as the working
        // directory.
        assertEquals(List.of("obs32: started in " + Path.of("data/obs-studio/bin/32bit").toRealPath()), Files.readAllLines(log));
    }

    @Test
    @Order(1)
    void devicesAreListedAndTheirDialogsShown() throws Exception {
        until("the devices", () -> main._l4_combobox1.getObject().getItems().size() == 2 && main._l4_combobox2.getObject().getItems().size() == 2);
        assertEquals(List.of("--None--", "Stand-in Camera"), items(main._l4_combobox1));
        assertEquals(List.of("--None--", "Stand-in Microphone"), items(main._l4_combobox2));
        // Both device buttons start disabled, before any device is chosen.
        assertTrue(fx(() -> main._l4_button1.getObject().isDisabled() && main._l4_button2.getObject().isDisabled()));

        choose(0, 1, 0);
        click(main._l4_button6);
        // Refreshing the devices resets the microphone selection to index 0 and lists the two
        // entries again.
        until("the devices listed again", () -> main._l4_combobox2.getSelectedIndex() == 0 && main._l4_combobox2.getObject().getItems().size() == 2);
        choose(1, 1, 0);
        CompletableFuture<String> dialog = nextRun("ffmpeg_device_properties_processcompleted");
        click(main._l4_button1);
        assertTrue(dialog.get(20, TimeUnit.SECONDS).contains("show_video_device_dialog) for video=Stand-in Camera"));
        dialog = nextRun("ffmpeg_device_properties_processcompleted");
        click(main._l4_button4);
        assertTrue(dialog.get(20, TimeUnit.SECONDS).contains("show_audio_crossbar_connection_dialog) for audio=Stand-in Microphone"));

        // the TV tuner shows its audio dialog once its picture dialog is closed
        click(main._l4_button5);
        // The future is set after the click, so it waits for a run finishing later. The assertion
        // expects that run to be the audio dialog.
        dialog = nextRun("ffmpeg_device_properties_processcompleted");
        assertTrue(dialog.get(20, TimeUnit.SECONDS).contains("show_analog_tv_tuner_audio_dialog) for video=Stand-in Camera"));
    }

    @Test
    @Order(2)
    void theBandwidthFollowsTheDevicesAndTheQuality() {
        // The label only follows the selection: the microphone alone gives 128 kbps and the camera
        // alone at quality 0 gives 1000 kbps.
        choose(0, 0, 0);
        assertEquals("0 kbps", fx(() -> main._l4_label3.getText()));
        choose(1, 0, 0);
        assertEquals("1000 kbps", fx(() -> main._l4_label3.getText()));
        choose(1, 1, 1);
        assertEquals("2628 kbps", fx(() -> main._l4_label3.getText()));
        choose(0, 1, 1);
        assertEquals("128 kbps", fx(() -> main._l4_label3.getText()));
    }

    @Test
    @Order(3)
    void previewAndItsStop() throws Exception {
        choose(1, 1, 0);
        click(main._l4_button8);
        until("the preview runs", () -> main._ffmpeg_isstarted && main._l4_button8.getText().equals("Stop"));
        // Start stays disabled while the preview runs.
        assertTrue(fx(() -> main._l4_button9.getObject().isDisabled()));
        // The preview is left running for three seconds, to show it keeps going until stopped.
        Thread.sleep(3000);
        assertTrue(fx(() -> main._ffmpeg_isstarted), "the preview ended by itself");
        click(main._l4_button8);
        until("the preview stops", () -> !main._ffmpeg_isstarted && main._l4_button8.getText().equals("Preview"));
        assertFalse(fx(() -> main._l4_button9.getObject().isDisabled()));
    }

    @Test
    @Order(4)
    void startChecksTheDevicesAndTheInstagramAccount() {
        choose(0, 1, 0);
        click(main._l4_button9);
        // A microphone without a camera is refused.
        notice("لطفا سخت افزارهای لازم را انتخاب نمایید");
        choose(1, 1, 0);
        fx(() -> {
            main._l3_textfield3.setText("televion_live");
            return null;
        });
        click(main._l4_button9);
        notice("اطلاعات حساب اینستاگرام خود را تکمیل نمایید");
        fx(() -> {
            // The field is cleared again so that the next test's start gets past this check.
            main._l3_textfield3.setText("");
            return null;
        });
        assertFalse(fx(() -> main._streaming_isstarted));
    }

    @Test
    @Order(5)
    void startFindsNoServerThenRetriesAndStreamsToTheIngest() throws Exception {
        // The ingest server is still stopped from setup, so the first search finds no server.
        click(main._l4_button9);
        until("looking for a server", () -> main._label6.getText().equals("Finding..."));
        notice("سرور فعال جهت پخش زنده وجود ندارد");
        // The server is started only after the failure notice, so the stream can connect only
        // through a retry.
        ingest();
        until("a retry", () -> main._label6.getText().startsWith("Retry in"));
        until("the stream", () -> main._label6.getText().equals("Streaming..."));
        assertEquals("Stop", fx(() -> main._l4_button9.getText()));
        assertFalse(fx(() -> main._tabpane1.getObject().getTabs().get(3).isDisable()), "the report tab is on");
        // Over 20,000 bytes in the recording shows that media, not just a connection, reached the
        // ingest server.
        until("a recording at the ingest", () -> recordings().length == 1 && recordings()[0].length() > 20_000);
    }

    @Test
    @Order(6)
    void theLiveReportByCountry() throws Exception {
        // Posts four viewers, one of them audio only, and the report then shows three rows.
        for (String viewer : new String[]{"country=IR&audio_only=0", "country=IR&audio_only=1", "country=XX&audio_only=0", "country=ZZ&audio_only=0"})
            post("/view", "event_id=" + main._event_id + "&" + viewer);
        click("L5_Button1");
        until("the report", () -> main._l5_tableview1.getObject().getItems().size() == 3);
        List<List<String>> report = rows(main._l5_tableview1);
        assertEquals(List.of("Instagram", "1"), report.get(0).subList(1, 3));
        assertTrue(report.containsAll(List.of(List.of(String.valueOf((char) 59540), "Iran", "2"), List.of(String.valueOf((char) 59540), "-", "1"))));
        assertEquals("4 نفر - فقط صدا: 1", fx(() -> main._l5_label1.getText()));

        // every 60 s while streaming: the countdown runs out and the report is asked again
        post("/view", "event_id=" + main._event_id + "&country=DE&audio_only=0");
        fx(() -> {
            // Setting the countdown to 2 makes it run out within seconds instead of waiting the
            // full minute.
            main._l5_label2.setText("2");
            return null;
        });
        // The viewer posted before the refresh adds the fourth row and brings the total to 5.
        until("the report refreshed by its countdown", () -> main._l5_tableview1.getObject().getItems().size() == 4);
        assertEquals("5 نفر - فقط صدا: 1", fx(() -> main._l5_label1.getText()));
    }

    @Test
    @Order(7)
    void aStreamEndedFromOutsideIsRestarted() {
        // Killing the streaming processes from outside stands for a dropped connection.
        streams().forEach(ProcessHandle::destroy);
        until("the disconnection", () -> main._label6.getText().equals("Disconnected") || main._label6.getText().startsWith("Retry in"));
        until("the stream again", () -> main._label6.getText().equals("Streaming..."));
        until("a second recording", () -> recordings().length == 2);
    }

    @Test
    @Order(8)
    void stopAsksFirst() {
        click(main._l4_button9);
        // Cancelling the confirmation must leave the stream running.
        answer("آیا از توقف پخش زنده اطمینان دارید؟", "انصراف");
        assertEquals("Streaming...", fx(() -> main._label6.getText()));
        click(main._l4_button9);
        answer("آیا از توقف پخش زنده اطمینان دارید؟", "بله");
        until("the stream stopped", () -> main._label6.getText().equals("Stopped...") && !main._ffmpeg_isstarted);
        assertEquals("Start", fx(() -> main._l4_button9.getText()));
        // No process is still streaming to this event's URL once the app reports it stopped.
        assertTrue(streams().isEmpty());
    }

    @Test
    @Order(9)
    void closingTheWindowEndsFfmpeg() {
        choose(1, 1, 0);
        click(main._l4_button8);
        until("the preview runs", () -> main._ffmpeg_isstarted);
        later(() -> {
            javafx.stage.Window window = main._pane1.getObject().getScene().getWindow();
            window.fireEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSE_REQUEST));
        });
        // The loop polls for up to 20 seconds for the preview process to disappear. The assertion
        // after it then fails if the window close did not end it.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && ProcessHandle.allProcesses().anyMatch(p -> p.info().commandLine().orElse("").contains("Televion Preview")))
            Thread.onSpinWait();
        assertFalse(ProcessHandle.allProcesses().anyMatch(p -> p.info().commandLine().orElse("").contains("Televion Preview")));
    }
}
