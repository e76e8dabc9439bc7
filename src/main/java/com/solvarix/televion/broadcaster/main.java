/*
 * Runs a JavaFX client that signs a user in to a JSON API, edits their networks and events, and
 * drives an external ffmpeg to preview a chosen camera and microphone or stream them over RTMP.
 * All state is static: start builds the globals once, _appstart loads the layouts and starts a
 * version check, and the screens then move from login to networks, to events and to one event's
 * tabs. Each API call is a resumable state machine that sends an action map, waits for the api's
 * ready event and branches on the status. One shared shell runs every ffmpeg job, while the
 * _ffmpeg_* and _streaming_* flags and L4_Timer1 decide when a stream is retried or stopped.
 */
package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.MediaPlayerWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;
import javafx.scene.control.Label;
import javafx.stage.Screen;
import javafx.stage.Stage;

/**
 * Every member is static, so the resumable subs below reach fields and methods through a parent
 * reference that is always constructed as null; Java resolves static access by type, so that null
 * reference never throws.
 */
public class main extends Application {
    public static main mostCurrent = new main();
    /**
     * Central event hub: loadHtSubs registers this class with it, appstart and the timer, shell,
     * socket and api events are raised through it, and every WaitFor passes it.
     */
    public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main", null);
    public static Common __c;

    /**
     * Sent as appversion with the login and version-check requests; _process_globals sets it to 9.
     */
    public static int appVersion;
    /**
     * Text placed in _label2 once Layout1 is loaded; _process_globals takes its value from
     * decodeString.
     */
    public static String labelText;
    public static JFX jfx;
    public static Form form;
    /**
     * Base address of the service: the api client is initialized with it, and the share tab builds
     * event links as this value plus /event/ and the id. It comes from the televion.url system
     * property and otherwise from a built-in default.
     */
    public static String _televion_url;
    /**
     * Publish host with three meanings, read by _l4_timer1_tick: an empty string while servers are
     * being pinged, "-" once the server fetch fails or the search countdown runs out, and
     * otherwise the host whose ping succeeded, which _ffmpeg_streaming puts in the RTMP URL.
     */
    public static String _rtmp_ip;
    /**
     * Set from the login or profile form and sent with the account requests and in the stream URL.
     */
    public static String _user_email;
    /**
     * Holds only the lowercase hex MD5 of the typed password, because both places that set it pass
     * the text through _md5_encrypt; requests and the stream URL carry this hash.
     */
    public static String _user_password;
    public static televionapi api;
    /**
     * Currently chosen network, with 0 meaning none. _button15_click refuses rows tagged 0 and
     * turns -1 into 0, and after Button10 saves, a 0 here makes it show the verification dialog
     * and reload the list instead of the network's events.
     */
    public static int _network_id;
    /**
     * Currently opened event, with 0 meaning a new one; after the first save, L2_Button1 adopts
     * the event_id that the server returns.
     */
    public static int _event_id;
    /**
     * Maps a country code to a display name, read from CountriesCodes.txt in the assets; the live
     * report looks up each row's code here.
     */
    public static Map countryCodes;
    /**
     * Lets the first successful ping win: GetPublishServer clears it before pinging every server
     * at once, and Event_Ping sets it before starting the stream, so later answers are ignored.
     */
    public static boolean _ping_isdone;
    public static ControlsUtils controlsUtils;
    /**
     * Scratch reflection wrapper, reused by _settabenabled on every call.
     */
    public static JavaObject javaObject;
    /**
     * The one Shell shared by device listing, device dialogs and streaming; _ffmpeg_run
     * re-initializes it for each run, so _ffmpeg_kill acts on the most recent run.
     */
    public static Shell shell;
    /**
     * True from the moment _ffmpeg_streaming launches ffmpeg until its completion handler runs;
     * the stop paths and the window close test it before killing.
     */
    public static boolean _ffmpeg_isstarted;
    /**
     * True while the ffmpeg run is a local preview rather than a live stream; it changes which
     * controls _streaming_status_changed toggles.
     */
    public static boolean _ffmpeg_ispreview;
    /**
     * Set when the event type combo is at index 1, which selects audio-only input and output.
     */
    public static boolean _ffmpeg_isaudioonly;
    /**
     * True from a Start press that passed validation until the user confirms Stop; it keeps Start
     * from running twice and gates Event_Ping.
     */
    public static boolean _streaming_isstarted;
    /**
     * Set by each live run and cleared by both stop paths; while it is true, an ffmpeg exit starts
     * the retry countdown instead of ending the stream.
     */
    public static boolean _streaming_isautorestart;
    /**
     * _process_globals gives each control wrapper below an empty instance, and the layouts loaded
     * in _appstart supply the nodes. _showpane shows one of pane5 to pane8 at a time, while pane1,
     * pane2 and pane4 are shown directly by the splash and login code.
     */
    public static PaneWrapper.ConcretePaneWrapper _pane1;
    public static PaneWrapper.ConcretePaneWrapper _pane2;
    public static PaneWrapper.ConcretePaneWrapper _pane3;
    public static PaneWrapper.ConcretePaneWrapper _pane4;
    public static PaneWrapper.ConcretePaneWrapper _pane5;
    public static PaneWrapper.ConcretePaneWrapper _pane6;
    public static PaneWrapper.ConcretePaneWrapper _pane7;
    public static PaneWrapper.ConcretePaneWrapper _pane8;
    public static TabPaneWrapper _tabpane1;
    public static LabelWrapper _label1;
    public static LabelWrapper _label2;
    public static LabelWrapper _label3;
    public static LabelWrapper _label6;
    public static LabelWrapper _label7;
    public static LabelWrapper _label16;
    public static LabelWrapper _l4_label3;
    public static LabelWrapper _l5_label1;
    public static LabelWrapper _l5_label2;
    public static TextInputControlWrapper.TextFieldWrapper _textfield1;
    public static TextInputControlWrapper.TextFieldWrapper _textfield2;
    public static TextInputControlWrapper.TextFieldWrapper _textfield3;
    public static TextInputControlWrapper.TextFieldWrapper _textfield4;
    public static TextInputControlWrapper.TextFieldWrapper _textfield5;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield1;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield2;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield3;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield4;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield1;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield2;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield3;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield4;
    public static TextInputControlWrapper.TextAreaWrapper _l3_textarea1;
    public static CheckboxWrapper _l2_checkbox1;
    public static CheckboxWrapper _l2_checkbox2;
    public static CheckboxWrapper _l2_checkbox3;
    public static ComboBoxWrapper _l2_combobox1;
    public static ComboBoxWrapper _l4_combobox1;
    public static ComboBoxWrapper _l4_combobox2;
    public static ComboBoxWrapper _l4_combobox3;
    public static TableViewWrapper _tableview1;
    public static TableViewWrapper _tableview2;
    public static TableViewWrapper _l5_tableview1;
    public static ImageViewWrapper _imageview3;
    public static ImageViewWrapper _l2_imageview1;
    public static ButtonWrapper _button1;
    public static ButtonWrapper _button2;
    public static ButtonWrapper _button5;
    public static ButtonWrapper _button6;
    public static ButtonWrapper _button9;
    public static ButtonWrapper _button15;
    public static ButtonWrapper _l2_button1;
    public static ButtonWrapper _l4_button1;
    public static ButtonWrapper _l4_button2;
    public static ButtonWrapper _l4_button3;
    public static ButtonWrapper _l4_button4;
    public static ButtonWrapper _l4_button5;
    public static ButtonWrapper _l4_button6;
    public static ButtonWrapper _l4_button7;
    public static ButtonWrapper _l4_button8;
    public static ButtonWrapper _l4_button9;
    public static ButtonWrapper _l4_button10;
    /**
     * Once enabled, ticks every second and counts down on _label6's tag, either while servers are
     * searched or before a retry.
     */
    public static Timer _l4_timer1;
    /**
     * Ticks every second while a live stream runs, counting _l5_label2 down to the next live
     * report refresh.
     */
    public static Timer _l5_timer1;
    public static httputils2service httpUtils;
    /**
     * Guards initializeProcessGlobals so the globals are built only once.
     */
    private static boolean processGlobalsRun;
    /**
     * Key arrays for decodeString: the first two are built on the first call and kept, and the
     * third is replaced on every call.
     */
    private static byte[][] decodeKeys;

    static {
        // Lets ba find this class's underscore-named event methods, such as _button1_click, when
        // it raises events by name.
        ba.loadHtSubs(main.class);
        // Only the ShellBA variant of the runtime gets the SHELL and CREATE events raised here.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "com.solvarix.televion.broadcaster.main", ba);
        }
        // These defaults last only until initializeProcessGlobals, early in start, fills in real
        // objects, which happens before _appstart touches any of them.
        __c = null;
        appVersion = 0;
        labelText = "";
        jfx = null;
        form = null;
        _televion_url = "";
        _rtmp_ip = "";
        _user_email = "";
        _user_password = "";
        api = null;
        _network_id = 0;
        _event_id = 0;
        countryCodes = null;
        _ping_isdone = false;
        controlsUtils = null;
        javaObject = null;
        shell = null;
        _ffmpeg_isstarted = false;
        _ffmpeg_ispreview = false;
        _ffmpeg_isaudioonly = false;
        _streaming_isstarted = false;
        _streaming_isautorestart = false;
        _pane1 = null;
        _pane2 = null;
        _pane3 = null;
        _pane4 = null;
        _pane5 = null;
        _pane6 = null;
        _pane7 = null;
        _pane8 = null;
        _tabpane1 = null;
        _label1 = null;
        _label2 = null;
        _label3 = null;
        _label6 = null;
        _label7 = null;
        _label16 = null;
        _l4_label3 = null;
        _l5_label1 = null;
        _l5_label2 = null;
        _textfield1 = null;
        _textfield2 = null;
        _textfield3 = null;
        _textfield4 = null;
        _textfield5 = null;
        _l2_textfield1 = null;
        _l2_textfield2 = null;
        _l2_textfield3 = null;
        _l2_textfield4 = null;
        _l3_textfield1 = null;
        _l3_textfield2 = null;
        _l3_textfield3 = null;
        _l3_textfield4 = null;
        _l3_textarea1 = null;
        _l2_checkbox1 = null;
        _l2_checkbox2 = null;
        _l2_checkbox3 = null;
        _l2_combobox1 = null;
        _l4_combobox1 = null;
        _l4_combobox2 = null;
        _l4_combobox3 = null;
        _tableview1 = null;
        _tableview2 = null;
        _l5_tableview1 = null;
        _imageview3 = null;
        _l2_imageview1 = null;
        _button1 = null;
        _button2 = null;
        _button5 = null;
        _button6 = null;
        _button9 = null;
        _button15 = null;
        _l2_button1 = null;
        _l4_button1 = null;
        _l4_button2 = null;
        _l4_button3 = null;
        _l4_button4 = null;
        _l4_button5 = null;
        _l4_button6 = null;
        _l4_button7 = null;
        _l4_button8 = null;
        _l4_button9 = null;
        _l4_button10 = null;
        _l4_timer1 = null;
        _l5_timer1 = null;
        httpUtils = null;
    }

    /**
     * Passed to api._initialize together with ba in _appstart.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void start(Stage stage) {
        try {
            // Turns off JavaFX LCD subpixel text rendering before any window is shown.
            System.setProperty("prism.lcdtext", "false");
		    // Hands the running Application to the runtime before any form is created.
		    FxBA.application = this;
            Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
		    // Must come before appstart is raised, because _appstart uses jfx, api and the control
		    // wrappers that this call creates.
		    initializeProcessGlobals();
            Form f = new Form();
            // Wraps the primary stage at 600 by 245. Later code changes only the height: 285 for
            // login, 320 for the offline pane and 640 for the app pages.
            f.initWithStage(ba, stage, 600, 245);
            // Raises appstart through ba, which calls _appstart with the form and the raw
            // command-line arguments.
            ba.raiseEvent(null, "appstart", f, (String[])(getParameters().getRaw().toArray(new String[0])));
        } catch (Throwable t) {
            // Any failure while starting prints the stack trace and ends the process with status
            // 1.
            BA.printException(t, true);
            System.exit(1);
        }
    }
    public static void main(String[] args) {
        // JavaFX creates an instance and calls start on its application thread.
        launch(args);
    }

    /**
     * Returns true for every uncaught error and does no handling of its own.
     */
    public static boolean _application_error(B4AException _error, String _stacktrace) throws Exception {
        return true;
    }

    /**
     * Order matters here. The country map, fonts and api client come first, Layout1 must be loaded
     * before _label2 and _tabpane1 are used, and the four tab layouts must be loaded before their
     * combo boxes are filled. Layout2 to Layout5 are loaded in that order, which makes them tab
     * indexes 0 to 3 for _settabenabled.
     */
    public static String _appstart(Form _form1, String[] _args) throws Exception {
        countryCodes = File.ReadMap(File.getDirAssets(), "CountriesCodes.txt");
        jfx.LoadFont(File.getDirAssets(), "iranyekanwebregular.ttf", 12.0);
        jfx.LoadFont(File.getDirAssets(), "iranyekanwebbold.ttf", 12.0);
        api._initialize(ba, getObject(), _televion_url);
        form = _form1;
        form.setResizable(false);
        form.getStylesheets().Add(File.GetUri(File.getDirAssets(), "main.css"));
        form.getRootPane().LoadLayout(ba, "Layout1");
        _label2.setText(labelText);
        _tabpane1.LoadLayout(ba, "Layout2", "تنظیمات");
        _tabpane1.LoadLayout(ba, "Layout3", "اشتراک گذاری");
        _tabpane1.LoadLayout(ba, "Layout4", "پخش زنده");
        _tabpane1.LoadLayout(ba, "Layout5", "گزارش پخش زنده");
        // Index 0 is video and index 1 is audio-only; the streaming and save code tests for index
        // 1.
        _l2_combobox1.getItems().Add("فیلم");
        _l2_combobox1.getItems().Add("فقط صدا");
        // Index 0 is SD and index 1 is HD; _ffmpeg_streaming maps them to 854x480 at 1000k and
        // 1280x720 at 2500k.
        _l4_combobox3.getItems().Add("SD(480p)");
        _l4_combobox3.getItems().Add("HD(720p)");
        _l4_combobox3.setSelectedIndex(0);
        // The event names route the ticks to _l4_timer1_tick and _l5_timer1_tick; the timers stay
        // off until code enables them.
        _l4_timer1.Initialize(ba, "L4_Timer1", 1000L);
        _l5_timer1.Initialize(ba, "L5_Timer1", 1000L);
        form.Show();
        // Without the portable OBS setup, run the bundled installer as administrator
        if (!File.Exists(File.getDirApp() + "\\data\\obs-studio", "portable_mode.txt")) {
            // The modal message box blocks until it is dismissed. The installer then starts
            // without being waited for, so the version check below runs alongside it.
            jfx.Msgbox2(form, "نرم افزارهای مورد نیاز به صورت خودکار نصب خواهند شد", "نصب خودکار", "تایید", "", "", JFX.MSGBOX_INFORMATION);
            Shell installerShell = new Shell();
            List installerArgs = new List();
            installerArgs.Initialize();
            installerArgs.Add(File.getDirApp() + "\\data\\setup.bat");
            // run_admin.exe receives the full path of setup.bat as its only argument; a timeout of
            // -1 means no limit.
            installerShell.Initialize("app_installer", "data/run_admin.exe", installerArgs);
            installerShell.setWorkingDirectory(File.getDirApp());
            installerShell.Run(ba, -1L);
        }
        // Starts the version check, which opens the login pane once the server accepts this
        // version.
        _splash_checkinternet();
        return "";
    }
    public static void  _button1_click() throws Exception{
// Runs the state machine up to its first WaitFor and returns; the api's ready event resumes it
// later.
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(ba, null);
    }
/**
 * The action is read once from Button1's tag, so a mode change made while a request is pending
 * does not redirect this run.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(main parent) {
this.parent = parent;
}
main parent;
String _action = "";
Map _items = null;
boolean _issuccess = false;
Map _responsemap = null;
// Handles Button1 according to its tag: login, registration / password recovery,
// or profile / e-mail update, waiting for the API's "ready" event after each request.


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                // The tag is the mode set by _button2_click or by the change-email reply below.
                _action = BA.ObjectToString(parent._button1.getTag());
                if (true) break;

            case 1:
                this.state = 106;
                // switchObjectToInt gives the tag's position among the listed strings; a tag not
                // in the list matches no case, and the run ends at state 106.
                switch (BA.switchObjectToInt(_action,"login","register","forgot-password","profile","change-email")) {
                    case 0: {
                        this.state = 3;
                        break;
                    }
                    case 1:
                    case 2: {
                        this.state = 29;
                        break;
                    }
                    case 3:
                    case 4: {
                        this.state = 57;
                        break;
                    }
                }
                if (true) break;

            case 3:
                this.state = 4;
                if (true) break;

            case 4:
                this.state = 27;
                if (Common.Regex.IsMatch("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$",parent._textfield1.getText())) { 
                this.state = 6;
                }else {
                this.state = 26;
                }if (true) break;

            case 6:
                this.state = 7;
                if (true) break;

            case 7:
                this.state = 24;
                // Only login needs a password; registration and recovery hide the field.
                if ((parent._textfield2.getText()).equals("") == false) { 
                this.state = 9;
                }else {
                this.state = 23;
                }if (true) break;

            case 9:
                this.state = 10;
                // Both values are stored before the reply arrives, so a failed login still leaves
                // them set for the later calls that reuse them.
                parent._user_email = parent._textfield1.getText();
                parent._user_password = parent._md5_encrypt(parent._textfield2.getText());
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"),(Object)("log_device"));
                _items.Put((Object)("email"),(Object)(parent._user_email));
                _items.Put((Object)("password"),(Object)(parent._user_password));
                // uuid is the MD5 of the user.home property, or of "-" when that property is
                // missing, so the same account on the same machine always reports the same id.
                _items.Put((Object)("uuid"),(Object)(parent._md5_encrypt(Common.GetSystemProperty("user.home","-"))));
                _items.Put((Object)("type"),(Object)("Desktop"));
                _items.Put((Object)("os"),(Object)(Common.GetSystemProperty("os.name","-")));
                _items.Put((Object)("model"),(Object)("Custom"));
                _items.Put((Object)("appversion"),(Object)(parent.appVersion));
                parent.api._getjsonresponse(_items);
                // The sub returns here. When api raises ready, resume is called again in state
                // 107, with result[0] as the success flag and result[1] as the reply map.
                Common.WaitFor("ready", ba, this, parent.api);
                this.state = 107;
                return;
            case 107:
                this.state = 10;
                _issuccess = (Boolean) result[0];
                _responsemap = (Map) result[1];
                ;
                if (true) break;

            case 10:
                this.state = 21;
                if (_issuccess) { 
                this.state = 12;
                }else {
                this.state = 20;
                }if (true) break;

            case 12:
                this.state = 13;
                if (true) break;

            case 13:
                this.state = 18;
                // Statuses are compared as numbers through ObjectToNumber, so 200 and 200.0 both
                // match; any other status shows nothing.
                if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 15;
                }else if (401.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 17;
                }
                if (true) break;

            case 15:
                this.state = 18;
                parent._shownetworks();
                if (true) break;

            case 17:
                this.state = 18;
                // 401 goes to _logout, which shows its dialog because the login pane is visible.
                parent._logout();
                if (true) break;

            case 18:
                this.state = 21;
                if (true) break;

            case 20:
                this.state = 21;
                // Reached when the request itself failed, before any status could be read.
                parent._shownotification("خطا در ارسال اطلاعات",(int) (4));
                if (true) break;

            case 21:
                this.state = 24;
                ;
                if (true) break;

            case 23:
                this.state = 24;
                parent._shownotification("لطفا رمز عبور خود را وارد نمایید",(int) (1));
                if (true) break;

            case 24:
                this.state = 27;
                ;
                if (true) break;

            case 26:
                this.state = 27;
                parent._shownotification("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 27:
                this.state = 106;
                ;
                if (true) break;

            case 29:
                this.state = 30;
                if (true) break;

            case 30:
                this.state = 55;
                if (Common.Regex.IsMatch("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$",parent._textfield1.getText())) { 
                this.state = 32;
                }else {
                this.state = 54;
                }if (true) break;

            case 32:
                this.state = 33;
                parent._user_email = parent._textfield1.getText();
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"),(Object)("user_registration"));
                _items.Put((Object)("email"),(Object)(parent._user_email));
                if (true) break;

            case 33:
                this.state = 36;
                // The same request serves both modes; only recovery adds is_forgot.
                if ((_action).equals("forgot-password")) { 
                this.state = 35;
                }if (true) break;

            case 35:
                this.state = 36;
                _items.Put((Object)("is_forgot"),(Object)("1"));
                if (true) break;

            case 36:
                this.state = 37;
                parent.api._getjsonresponse(_items);
                Common.WaitFor("ready", ba, this, parent.api);
                this.state = 108;
                return;
            case 108:
                this.state = 37;
                _issuccess = (Boolean) result[0];
                _responsemap = (Map) result[1];
                ;
                if (true) break;

            case 37:
                this.state = 52;
                if (_issuccess) { 
                this.state = 39;
                }else {
                this.state = 51;
                }if (true) break;

            case 39:
                this.state = 40;
                if (true) break;

            case 40:
                this.state = 49;
                if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 42;
                }else if (302.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 44;
                }else if (400.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 46;
                }else if (404.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 48;
                }
                if (true) break;

            case 42:
                this.state = 49;
                // Button2's tag is cancel in this mode, so this returns the form to login before
                // the success notice appears.
                parent._button2_click();
                parent._shownotification("رمز عبور به پست الکترونیک شما ارسال گردید",(int) (3));
                if (true) break;

            case 44:
                this.state = 49;
                parent._shownotification("پست الکترونیک وارد شده قبلا ثبت گردیده است",(int) (4));
                if (true) break;

            case 46:
                this.state = 49;
                parent._shownotification("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 48:
                this.state = 49;
                parent._shownotification("پست الکترونیک وارد شده موجود نمی باشد",(int) (4));
                if (true) break;

            case 49:
                this.state = 52;
                if (true) break;

            case 51:
                this.state = 52;
                parent._shownotification("خطا در ارسال اطلاعات",(int) (4));
                if (true) break;

            case 52:
                this.state = 55;
                ;
                if (true) break;

            case 54:
                this.state = 55;
                parent._shownotification("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 55:
                this.state = 106;
                ;
                if (true) break;

            case 57:
                this.state = 58;
                if (true) break;

            case 58:
                this.state = 105;
                if (Common.Regex.IsMatch("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$",parent._textfield1.getText())) { 
                this.state = 60;
                }else {
                this.state = 104;
                }if (true) break;

            case 60:
                this.state = 61;
                // Both profile and change-email send the stored email and password hash, with the
                // field's current text as email_new.
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"),(Object)("user_update"));
                _items.Put((Object)("email"),(Object)(parent._user_email));
                _items.Put((Object)("password"),(Object)(parent._user_password));
                _items.Put((Object)("email_new"),(Object)(parent._textfield1.getText()));
                if (true) break;

            case 61:
                this.state = 70;
                // In profile mode an empty field keeps the password, while a non-empty one must be
                // at least 6 characters.
                if ((_action).equals("profile") && (parent._textfield2.getText()).equals("") == false) { 
                this.state = 63;
                }if (true) break;

            case 63:
                this.state = 64;
                if (true) break;

            case 64:
                this.state = 69;
                if (parent._textfield2.getText().length()>=6) { 
                this.state = 66;
                }else {
                this.state = 68;
                }if (true) break;

            case 66:
                this.state = 69;
                _items.Put((Object)("password_new"),(Object)(parent._md5_encrypt(parent._textfield2.getText())));
                if (true) break;

            case 68:
                this.state = 69;
                parent._shownotification("رمز عبور می بایست حداقل 6 کاراکتر باشد",(int) (1));
                // Returns without finishing the machine, so no request is sent and the form stays
                // as it is for correction.
                return;

            case 69:
                this.state = 70;
                ;
                if (true) break;

            case 70:
                this.state = 79;
                if ((_action).equals("change-email") && (parent._textfield2.getText()).equals("") == false) { 
                this.state = 72;
                }if (true) break;

            case 72:
                this.state = 73;
                if (true) break;

            case 73:
                this.state = 78;
                // In change-email mode the field holds the code, which must be exactly 8
                // characters; an empty field sends the request without a code.
                if (parent._textfield2.getText().length()==8) { 
                this.state = 75;
                }else {
                this.state = 77;
                }if (true) break;

            case 75:
                this.state = 78;
                _items.Put((Object)("email_new_verification"),(Object)(parent._textfield2.getText()));
                if (true) break;

            case 77:
                this.state = 78;
                parent._shownotification("کد تایید می بایست 8 کاراکتر باشد",(int) (1));
                return;

            case 78:
                this.state = 79;
                ;
                if (true) break;

            case 79:
                this.state = 80;
                parent.api._getjsonresponse(_items);
                Common.WaitFor("ready", ba, this, parent.api);
                this.state = 109;
                return;
            case 109:
                this.state = 80;
                _issuccess = (Boolean) result[0];
                _responsemap = (Map) result[1];
                ;
                if (true) break;

            case 80:
                this.state = 102;
                if (_issuccess) { 
                this.state = 82;
                }else {
                this.state = 101;
                }if (true) break;

            case 82:
                this.state = 83;
                if (true) break;

            case 83:
                this.state = 86;
                // On 100 or 200 in profile mode, a newly typed password replaces the stored hash
                // before the status branch runs, so later requests use it.
                if ((100.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status"))) || 200.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) && (_action).equals("profile")) { 
                this.state = 85;
                }if (true) break;

            case 85:
                this.state = 86;
                if ((parent._textfield2.getText()).equals("") == false) { 
                parent._user_password = parent._md5_encrypt(parent._textfield2.getText());};
                if (true) break;

            case 86:
                this.state = 99;
                if (100.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 88;
                }else if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 90;
                }else if (302.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 92;
                }else if (400.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 94;
                }else if (401.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 96;
                }else if (406.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 98;
                }
                if (true) break;

            // 100 means a code was mailed. The form switches to change-email mode with the email
            // locked, so the next click takes the code branch.
            case 88:
                this.state = 99;
                parent._label1.setText("کد ارسال شده به پست الکترونیک جدید خود را وارد نمایید");
                parent._textfield1.setEnabled(Common.False);
                parent._textfield2.setText("");
                parent._textfield2.setPromptText("کد تایید");
                parent._button1.setTag((Object)("change-email"));
                parent._button1.setText("تایید");
                parent._shownotification("کد تایید به پست الکترونیک جدید شما ارسال گردید",(int) (3));
                if (true) break;

            // 200 stores the new email and returns to the network list through _button2_click,
            // whose tag is still back from when the profile form opened.
            case 90:
                this.state = 99;
                parent._user_email = parent._textfield1.getText();
                parent._label16.setText(parent._user_email);
                parent._shownotification("حساب کاربری شما با موفقیت ویرایش گردید",(int) (3));
                parent._button2_click();
                if (true) break;

            case 92:
                this.state = 99;
                parent._shownotification("پست الکترونیک وارد شده قبلا ثبت گردیده است",(int) (4));
                if (true) break;

            case 94:
                this.state = 99;
                parent._shownotification("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 96:
                this.state = 99;
                parent._logout();
                if (true) break;

            case 98:
                this.state = 99;
                parent._shownotification("کد تایید وارد شده صحیح نمی باشد",(int) (4));
                if (true) break;

            case 99:
                this.state = 102;
                if (true) break;

            case 101:
                this.state = 102;
                parent._shownotification("خطا در ارسال اطلاعات",(int) (4));
                if (true) break;

            case 102:
                this.state = 105;
                ;
                if (true) break;

            case 104:
                this.state = 105;
                parent._shownotification("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 105:
                this.state = 106;
                ;
                if (true) break;

            case 106:
                this.state = -1;
                ;
                if (true) break;

        }
    }
}
}
/**
 * Does nothing itself; the subs that WaitFor ready receive the success flag and reply map.
 */
public static void _ready(boolean _issuccess, Map _responsemap) throws Exception{
}

// Enables or disables the tab at the given index
public static String _settabenabled(TabPaneWrapper _tabpane,int _idx,boolean _isenabled) throws Exception{
// The tab list holds JavaFX Tab objects; wrapping one lets setDisable be called by reflection with
// the inverted flag.
javaObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabpane.getTabs().Get(_idx));
javaObject.RunMethod("setDisable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Not(_isenabled))});
return "";
}
// Empties the event form and leaves only its settings tab open
public static String _reseteventform() throws Exception{
_l2_textfield1.setText("");
_l2_textfield2.setText("");
_l2_textfield3.setText("");
_l2_textfield4.setText("");
_l2_checkbox1.setChecked(false);
_l2_checkbox2.setChecked(false);
_l2_checkbox3.setChecked(false);
// Returns the type to video (index 0). ShowEventInfo disables this combo for saved events, so it
// is re-enabled here.
_l2_combobox1.setSelectedIndex((int) (0));
_l2_combobox1.setEnabled(true);
_l2_imageview1.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
_label7.setText("");
_l3_textfield2.setText("");
// ShowEventInfo locks these for audio events; a fresh form unlocks them.
_l4_combobox1.setEnabled(true);
_l4_combobox3.setEnabled(true);
_l4_button7.setEnabled(true);
// Leaves only tab 0 usable. Tab 1 comes back when event info loads, tab 2 depends on the event,
// and tab 3 opens while a live stream runs.
for (int _i = 1; _i <= 3; _i++) {
_settabenabled(_tabpane1,_i,false);
}
_tabpane1.setSelectedIndex((int) (0));
return "";
}
// Empties the network form
public static String _resetnetworkform() throws Exception{
_textfield3.setText("");
_textfield4.setText("");
_textfield5.setText("");
return "";
}
// Fills the share tab with the event's link and embed code
public static String _fillsharetab() throws Exception{
// Example: with event 15, the link is the base URL followed by /event/15.
_l3_textfield1.setText(_televion_url+"/event/"+BA.NumberToString(_event_id));
// Rebuilds the embed code for the new link, using whatever suffix the field already holds.
_l3_textfield2_textchanged("",_l3_textfield2.getText());
return "";
}
/**
 * Saves the network form. The current _network_id, which may be 0, is sent as it is, and the
 * success path uses it to choose what to show next.
 */
public static class ResumableSub_Button10_Click extends BA.ResumableSub {
public ResumableSub_Button10_Click(com.solvarix.televion.broadcaster.main parent) {
this.parent = parent;
}
com.solvarix.televion.broadcaster.main parent;
anywheresoftware.b4a.objects.collections.Map _items = null;
boolean _issuccess = false;
anywheresoftware.b4a.objects.collections.Map _responsemap = null;

// Validates the network form, sends the update and handles the server's reply
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 34;
// The name must start with a letter or digit and may then use letters, digits and underscores:
// my_net passes, while _net and my-net fail. It is sent with a leading @.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("^[a-zA-Z0-9][a-zA-Z0-9_]*$",parent._textfield3.getText())) { 
this.state = 3;
}else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 31;
if ((parent._textfield4.getText().equals("") == false)) { 
this.state = 6;
}else {
this.state = 30;
}if (true) break;

case 6:
this.state = 7;
_items = new anywheresoftware.b4a.objects.collections.Map();
_items.Initialize();
_items.Put((Object)("action"),(Object)("broadcaster_network_update"));
_items.Put((Object)("email"),(Object)(parent._user_email));
_items.Put((Object)("password"),(Object)(parent._user_password));
_items.Put((Object)("network_id"),(Object)(parent._network_id));
_items.Put((Object)("network_name"),(Object)("@"+parent._textfield3.getText()));
_items.Put((Object)("network_title"),(Object)(parent._textfield4.getText()));
_items.Put((Object)("network_image"),(Object)(parent._textfield5.getText()));
parent.api._getjsonresponse(_items);
// Waits for the api's ready event
anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent.api);
this.state = 35;
return;
case 35:
this.state = 7;
_issuccess = (Boolean) result[0];
_responsemap = (anywheresoftware.b4a.objects.collections.Map) result[1];
;
if (true) break;

case 7:
this.state = 28;
if (_issuccess) { 
this.state = 9;
}else {
this.state = 27;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 25;
if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
this.state = 12;
}else if (302.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
this.state = 20;
}else if (400.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
this.state = 22;
}else if (401.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
this.state = 24;
}
;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// An id of 0 means the form described a new network, so the verification dialog appears and the
// list reloads; otherwise the current network's events reload.
if (parent._network_id==0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// The dialog is modal, so the list reload waits until it is closed.
parent.jfx.Msgbox2(parent.form,"جهت تایید هویت و فعالسازی این شبکه لطفا عبارت "+parent._textfield3.getText().toLowerCase()+"@ را به شماره 1234567890 پیامک نمایید.","احراز هویت","تایید","","",anywheresoftware.b4a.keywords.Common.Null);
parent._shownetworks();
 if (true) break;

case 17:
this.state = 18;
parent._shownetworkevents();
 if (true) break;

case 18:
this.state = 25;
;
// Shown after either branch.
parent._shownotification("اطلاعات با موفقیت ذخیره گردید",(int) (3));
 if (true) break;

case 20:
this.state = 25;
parent._shownotification("این شناسه شبکه قبلا ثبت گردیده است",(int) (4));
 if (true) break;

case 22:
this.state = 25;
parent._shownotification("خطا در ذخیره اطلاعات",(int) (4));
 if (true) break;

case 24:
this.state = 25;
parent._logout();
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
parent._shownotification("خطا در ارسال اطلاعات",(int) (4));
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
parent._shownotification("وارد نمودن عنوان شبکه الزامی می باشد",(int) (1));
 if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
parent._shownotification("شناسه شبکه وارد شده نامعتبر می باشد",(int) (1));
 if (true) break;

case 34:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _button10_click() throws Exception{
ResumableSub_Button10_Click rsub = new ResumableSub_Button10_Click(null);
rsub.resume(ba, null);
}
public static String  _button11_click() throws Exception{
_logout();
return "";
}
public static String  _button12_click() throws Exception{
// Puts _button2_click in profile mode, which also points Button1 at profile and Button2 at back,
// then shows the login pane at the height that form uses.
_button2.setTag((Object)("profile"));
_button2_click();
form.setWindowHeight(285);
_pane3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pane2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button13_click() throws Exception{
// Opens the network form empty; unlike Button9, it keeps nothing from the current network.
_resetnetworkform();
_showpane(_pane7);
return "";
}
public static String  _button14_click() throws Exception{
_shownetworks();
return "";
}
public static String  _button15_click() throws Exception{
Object[] _tmpsel = null;
LabelWrapper _tmpsellabel = null;
// getSelectedRow is -1 with no selection, but _tableview2_selectedrowchanged disables Button15 in
// that case.
_tmpsel = (Object[]) _tableview2.getItems().Get(_tableview2.getSelectedRow());
// Column 2 holds the @name. Every label in a row carries the same tag, which _createtablerow sets
// from the row's id.
_tmpsellabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tmpsel[(int) (2)]));
_network_id = (int) (BA.ObjectToNumber(_tmpsellabel.getTag()));
// ShowNetworks tags blocked rows 0 and unverified rows -1; only a positive tag opens the network.
if (_network_id==0) { 
_shownotification("این شبکه مسدود گردیده است",(int) (4));
if (true) return "";
 }else if(_network_id==-1) { 
// Clears the choice so no network stays current, then shows the verification instructions with the
// name minus its first character, so @mynet becomes mynet.
_network_id = (int) (0);
jfx.Msgbox2(form,"جهت تایید هویت و فعالسازی این شبکه لطفا عبارت "+_tmpsellabel.getText().substring((int) (1))+"@ را به شماره 1234567890 پیامک نمایید.","احراز هویت","تایید","","",anywheresoftware.b4a.keywords.Common.Null);
_shownetworks();
if (true) return "";
 };
// Clears the network form before ShowNetworkEvents refills it from the server.
_resetnetworkform();
_shownetworkevents();
return "";
}
public static String  _button2_click() throws Exception{
String _buttontag = "";
// The tag is the form's mode. cancel and profile fill the email field and show the password field,
// register and forgot-password hide it, and back returns to the network list.
_buttontag = BA.ObjectToString(_button2.getTag());
switch (BA.switchObjectToInt(_buttontag,"cancel","profile","register","forgot-password","back")) {
case 0:
case 1:
// Prefills the stored email and unlocks the field, undoing the lock that change-email mode sets.
_textfield1.setText(_user_email);
_textfield1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_textfield2.setText("");
_textfield2.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_buttontag.equals("profile")) { 
_label1.setText("اطلاعات حساب کاربری خود را ویرایش نمایید");
_textfield2.setPromptText("رمز عبور جدید");
_button1.setTag((Object)("profile"));
_button1.setText("ذخیره");
_button2.setTag((Object)("back"));
_button2.setText("بازگشت");
 }else {
_label1.setText("به حساب کاربری خود وارد شده یا ثبت نام نمایید");
_textfield2.setPromptText("رمز عبور");
_button1.setTag((Object)("login"));
_button1.setText("ورود به تلویون");
_button2.setTag((Object)("register"));
_button2.setText("ایجاد حساب کاربری");
 };
 break;
case 2:
case 3:
// Button1 takes over the mode so its click sends a registration or recovery request; Button2
// becomes cancel so it returns to login.
_button1.setTag((Object)(_buttontag));
_button2.setTag((Object)("cancel"));
_button2.setText("بازگشت");
_textfield2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_buttontag.equals("register")) { 
_label1.setText("جهت عضویت در تلویون، پست الکترونیک خود را نمایید");
_button1.setText("ثبت نام");
// Registration starts with an empty email field, while recovery keeps what was typed.
_textfield1.setText("");
 }else {
_label1.setText("جهت بازیابی رمز عبور، پست الکترونیک خود را وارد نمایید");
_button1.setText("ارسال رمز عبور");
 };
 break;
case 4:
_shownetworks();
 break;
}
;
return "";
}
public static String  _button3_click() throws Exception{
// Leaving a network clears the choice before the list reloads.
_network_id = (int) (0);
_shownetworks();
return "";
}
public static String  _button4_click() throws Exception{
// Clears the event form and shows pane6 without any server call.
_reseteventform();
_showpane(_pane6);
return "";
}
public static String  _button5_click() throws Exception{
Object[] _tmpsel = null;
// Column 0's label tag carries the event id, as ShowNetworkEvents set it through _createtablerow.
_tmpsel = (Object[]) _tableview1.getItems().Get(_tableview1.getSelectedRow());
_event_id = (int) (BA.ObjectToNumber(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tmpsel[(int) (0)]))).getTag()));
// The form is cleared first, so fields the reply leaves unset do not keep the previous event's
// values.
_reseteventform();
// The device list and the event info are requested together, and each fills its own controls when
// its reply comes.
_ffmpeg_updatedevicelist();
_showeventinfo();
return "";
}
public static String  _button6_click() throws Exception{
// Clears the open event before returning to the event list.
_event_id = (int) (0);
_shownetworkevents();
return "";
}
public static String  _button7_click() throws Exception{
_shownetworkevents();
return "";
}
public static String  _button8_click() throws Exception{
// Goes back one level: to the network list when no network is open, otherwise to that network's
// events.
if (_network_id==0) { 
_shownetworks();
 }else {
_shownetworkevents();
 };
return "";
}
public static String  _button9_click() throws Exception{
// Shows the network form as ShowNetworkEvents last filled it, for editing the current network.
_showpane(_pane7);
return "";
}
    /**
     * Empty; the device list arrives through the WaitFor in ffmpeg_UpdateDeviceList.
     */
    public static void _ffmpeg_devicelist_processcompleted(boolean _success, int _exitcode, String _stdout, String _stderr) throws Exception {
    }

    public static void _ffmpeg_run(String event, List args) throws Exception {
        // The event name becomes the prefix of the completion event, so ffmpeg_streaming gives
        // ffmpeg_streaming_processcompleted; -1 runs without a timeout.
        shell.Initialize(event, "data/ffmpeg.exe", args);
        shell.setWorkingDirectory(File.getDirApp());
        shell.Run(ba, -1L);
    }

    public static void _ffmpeg_kill() throws Exception {
        // Acts on whichever run last initialized the shared shell.
        shell.KillProcess();
    }

    public static void _ffmpeg_updatedevicelist() throws Exception {
        new ResumableSub_ffmpeg_UpdateDeviceList(null).resume(ba, null);
    }

    /**
     * Builds, for example, -f dshow -show_video_device_dialog true -i video=Cam and runs it under
     * the event name ffmpeg_device_properties; dialog is the option name without its dash.
     */
    public static void _ffmpeg_showdeviceproperties(String device, String dialog) throws Exception {
        List args = new List();
        args.Initialize();
        args.Add("-f");
        args.Add("dshow");
        args.Add("-" + dialog);
        args.Add("true");
        args.Add("-i");
        args.Add(device);
        _ffmpeg_run("ffmpeg_device_properties", args);
    }

    // Shows the upload the stream needs: the video when a camera is chosen, the audio when a microphone is.
    public static void _ffmpeg_bandwidthprediction() throws Exception {
        int kbps = 0;
        // Video counts only when a camera is chosen (an index above --None--) in a video event:
        // 2500 kbps for HD and 1000 for SD, matching -b:v in _ffmpeg_streaming. A microphone adds
        // the 128 k audio, so HD with both gives 2628 kbps and an audio-only event with a
        // microphone gives 128.
        if (_l4_combobox1.getSelectedIndex() > 0 && _l2_combobox1.getSelectedIndex() != 1) {
            kbps = _l4_combobox3.getSelectedIndex() == 1 ? 2500 : 1000;
        }
        if (_l4_combobox2.getSelectedIndex() > 0) {
            kbps += 128;
        }
        _l4_label3.setText(BA.NumberToString(kbps) + " kbps");
    }

    // Captures the chosen devices and either shows them in a local window (preview) or streams them to the ingest.
    public static void _ffmpeg_streaming() throws Exception {
        // Reads the event type again, so both preview and live runs use the current selection.
        _ffmpeg_isaudioonly = _l2_combobox1.getSelectedIndex() == 1;
        boolean hd = _l4_combobox3.getSelectedIndex() == 1;
        // The combos hold the names found by ffmpeg_UpdateDeviceList, so the item text is the
        // DirectShow device name.
        String camera = BA.ObjectToString(_l4_combobox1.getItems().Get(_l4_combobox1.getSelectedIndex()));
        String microphone = BA.ObjectToString(_l4_combobox2.getItems().Get(_l4_combobox2.getSelectedIndex()));
        List args = new List();
        args.Initialize();
        // Builds a single dshow input: video=Cam:audio=Mic for video events and audio=Mic for
        // audio-only ones.
        for (String arg : new String[]{"-f", "dshow", "-i", _ffmpeg_isaudioonly ? "audio=" + microphone : "video=" + camera + ":audio=" + microphone}) {
            args.Add(arg);
        }
        if (_ffmpeg_ispreview) {
            // the preview shows the raw picture; there is nothing to show of an audio-only event
            for (String arg : _ffmpeg_isaudioonly ? new String[]{"-f", "null", "-"} : new String[]{"-s", hd ? "1280x720" : "854x480", "-r", "25", "-pix_fmt", "yuv420p", "-f", "sdl", "Televion Preview"}) {
                args.Add(arg);
            }
        } else {
            if (!_ffmpeg_isaudioonly) {
                // H.264 at the veryfast preset, with the same bitrate and size as the estimate, 25
                // fps and -g 50, which gives a keyframe every 50 frames, that is, every 2 seconds.
                for (String arg : new String[]{"-c:v", "libx264", "-preset", "veryfast", "-b:v", hd ? "2500k" : "1000k", "-s", hd ? "1280x720" : "854x480", "-r", "25", "-g", "50"}) {
                    args.Add(arg);
                }
            }
            // Audio is always AAC at 128k and 44.1 kHz, in the FLV container that RTMP carries.
            for (String arg : new String[]{"-c:a", "aac", "-b:a", "128k", "-ar", "44100", "-f", "flv"}) {
                args.Add(arg);
            }
            String url = "rtmp://" + _rtmp_ip + "/live/" + BA.NumberToString(_event_id) + "?email=" + java.net.URLEncoder.encode(_user_email, "UTF-8")
                    + "&password=" + java.net.URLEncoder.encode(_user_password, "UTF-8");
            // The extra account pair is added only when both fields are filled; Start rejects a
            // half-filled pair before this point.
            if (!_l3_textfield3.getText().equals("") && !_l3_textfield4.getText().equals("")) {
                url += "&instagram_username=" + java.net.URLEncoder.encode(_l3_textfield3.getText(), "UTF-8")
                        + "&instagram_password=" + java.net.URLEncoder.encode(_l3_textfield4.getText(), "UTF-8");
            }
            args.Add(url);
        }
        _ffmpeg_run("ffmpeg_streaming", args);
        // Set after Run starts the process; the completion handler clears it.
        _ffmpeg_isstarted = true;
        if (!_ffmpeg_ispreview) {
            // Only live runs arm the automatic retry and show their status on _label6.
            _streaming_isautorestart = true;
            _label6.setText("Streaming...");
            _label6.setTextColor(JFX.Colors.Green);
        }
    }

    // A live stream that ended by itself is restarted once L4_Timer1 has counted down.
    public static void _ffmpeg_streaming_processcompleted(boolean success, int exitCode, String stdOut, String stdErr) throws Exception {
        _ffmpeg_isstarted = false;
        if (_ffmpeg_ispreview) {
            // _streaming_status_changed must run while _ffmpeg_ispreview is still true so that it
            // restores the preview buttons; the flag is cleared only afterwards.
            _streaming_status_changed(false);
            _ffmpeg_ispreview = false;
        } else if (_streaming_isautorestart) {
            _label6.setText("Disconnected");
            _label6.setTextColor(JFX.Colors.Red);
            _label6.setTag(10);
            _l4_timer1.setEnabled(true);
        }
    }

    public static void _event_ping(String server) throws Exception {
        // Each call starts its own machine, so GetPublishServer's loop has all pings in flight at
        // once.
        new ResumableSub_Event_Ping(null, server).resume(ba, null);
    }

    // The first publish server that answers on the RTMP port, while the stream is still wanted, is streamed to.
    public static class ResumableSub_Event_Ping extends BA.ResumableSub {
        public ResumableSub_Event_Ping(main parent, String server) {
            this.parent = parent;
            this._server = server;
        }

        main parent;
        String _server;
        SocketWrapper _socket = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    state = 1;
                    _socket = new SocketWrapper();
                    _socket.Initialize("event_ping");
                    // Connects to port 1935, the standard RTMP port, with a 5000 ms timeout; the
                    // connected event resumes state 1, with result[0] telling whether the
                    // connection worked.
                    _socket.Connect(ba, _server, 1935, 5000);
                    Common.WaitFor("event_ping_connected", ba, this, _socket);
                    return;
                case 1:
                    state = -1;
                    // The socket only probes reachability, so it is closed whatever the result.
                    _socket.Close();
                    // Starts streaming only for the first answer and only while Start is still in
                    // effect, so a Stop pressed during the pings prevents it; the search countdown
                    // is also stopped.
                    if ((Boolean) result[0] && !parent._ping_isdone && parent._streaming_isstarted) {
                        parent._ping_isdone = true;
                        parent._rtmp_ip = _server;
                        parent._l4_timer1.setEnabled(false);
                        main._ffmpeg_streaming();
                    }
            }
        }
    }

    public static void _getPublishServer() throws Exception {
        new ResumableSub_GetPublishServer(null).resume(ba, null);
    }

    /**
     * Fetches the publish servers and pings them all, while the timer on _label6 counts down and
     * gives up if no ping succeeds in time.
     */
    public static class ResumableSub_GetPublishServer extends BA.ResumableSub {
        public ResumableSub_GetPublishServer(main parent) {
            this.parent = parent;
        }

        main parent;
        Map _items = null;
        boolean _issuccess = false;
        Map _responsemap = null;
        List _servers = null;
        int _i = 0;
        int step12;
        int limit12;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _items = new Map();
                        _items.Initialize();
                        _items.Put((Object) ("action"), (Object) ("broadcaster_publish_servers"));
                        _items.Put((Object) ("email"), (Object) (parent._user_email));
                        _items.Put((Object) ("password"), (Object) (parent._user_password));
                        parent.api._getjsonresponse(_items);
                        // resumes in state 23 once the API raises its ready event
                        Common.WaitFor("ready", ba, this, parent.api);
                        state = 23;
                        return;
                    case 1:
                        state = 22;
                        if (_issuccess) {
                            state = 3;
                        } else {
                            state = 21;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 19;
                        if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object) ("status")))) {
                            state = 6;
                        } else if (401.0 == BA.ObjectToNumber(_responsemap.Get((Object) ("status")))) {
                            state = 18;
                        }
                        break;
                    case 6:
                        state = 7;
                        _servers = new List();
                        // data is a list whose items are turned into host strings for the pings.
                        _servers = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_responsemap.Get((Object) ("data")))));
                        break;
                    case 7:
                        state = 16;
                        if (_servers.getSize() > 0) {
                            state = 9;
                        } else {
                            state = 15;
                        }
                        break;
                    case 9:
                        state = 10;
                        // Resets the search. An empty _rtmp_ip puts the timer in search mode, a
                        // tag of 10 makes it give up on the 11th tick, about 11 seconds later, and
                        // clearing _ping_isdone lets one ping win again.
                        parent._rtmp_ip = "";
                        parent._label6.setTag((Object) (10));
                        parent._l4_timer1.setEnabled(true);
                        parent._ping_isdone = false;
                        break;
                    case 10:
                        // loop over all servers and ping each one
                        state = 13;
                        step12 = 1;
                        limit12 = (int) (_servers.getSize() - 1);
                        _i = (int) (0);
                        this.state = 24;
                        break;
                    case 12:
                        state = 25;
                        // Fires the ping and moves on without waiting, so every server is probed
                        // at once.
                        main._event_ping(BA.ObjectToString(_servers.Get(_i)));
                        break;
                    case 13:
                        state = 16;
                        break;
                    case 15:
                        state = 16;
                        // An empty list plays the alert and shows a notice; the timer is not
                        // started in this case.
                        main._playalert();
                        main._shownotification("سرور فعال جهت پخش زنده وجود ندارد", (int) (4));
                        break;
                    case 16:
                        state = 19;
                        break;
                    case 18:
                        state = 19;
                        main._logout();
                        break;
                    case 19:
                        state = 22;
                        break;
                    case 21:
                        state = 22;
                        // A failed fetch sets "-", so the countdown from 10 runs in retry mode and
                        // fetches again when it reaches 0.
                        parent._rtmp_ip = "-";
                        parent._label6.setTag((Object) (10));
                        parent._l4_timer1.setEnabled(true);
                        main._shownotification("خطا در دریافت سرورهای فعال پخش زنده", (int) (4));
                        break;
                    case 22:
                        state = -1;
                        break;
                    case 23:
                        state = 1;
                        _issuccess = (Boolean) result[0];
                        _responsemap = (Map) result[1];
                        break;
                    case 24:
                        state = 13;
                        if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) {
                            state = 12;
                        }
                        break;
                    case 25:
                        state = 24;
                        _i = (int) (_i + step12);
                        break;
                }
            }
        }
    }

    public static void _l2_button1_click() throws Exception {
        new ResumableSub_L2_Button1_Click(null).resume(ba, null);
    }

    /**
     * Saves the event form. The title is required, a paid event needs a whole-number price, and
     * optional flags are sent only when set.
     */
    public static class ResumableSub_L2_Button1_Click extends BA.ResumableSub {
        public ResumableSub_L2_Button1_Click(main parent) {
            this.parent = parent;
        }

        main parent;
        Map _items = null;
        boolean _issuccess = false;
        Map _responsemap = null;
        Map _data = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 48;
                        // The title is checked first, so an empty title is reported even when the
                        // price is also wrong.
                        if (parent._l2_textfield1.getText().equals("") == false) {
                            state = 3;
                        } else {
                            state = 47;
                        }
                        break;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 45;
                        // a paid event needs a numeric ticket price
                        if (parent._l2_checkbox1.getChecked() == false && (parent._l2_textfield3.getText().equals("") || Regex.IsMatch("^[0-9]*$", parent._l2_textfield3.getText()) == false)) {
                            state = 44;
                        } else {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        _items = new Map();
                        _items.Initialize();
                        _items.Put((Object) ("action"), (Object) ("broadcaster_event_update"));
                        _items.Put((Object) ("email"), (Object) (parent._user_email));
                        _items.Put((Object) ("password"), (Object) (parent._user_password));
                        _items.Put((Object) ("network_id"), (Object) (parent._network_id));
                        _items.Put((Object) ("event_id"), (Object) (parent._event_id));
                        _items.Put((Object) ("event_title"), (Object) (parent._l2_textfield1.getText()));
                        _items.Put((Object) ("event_image"), (Object) (parent._l2_textfield2.getText()));
                        // Sent as typed. 1500 passes the earlier check, while 15.5 or an empty
                        // field pass only when the free box is ticked, which also empties this
                        // field.
                        _items.Put((Object) ("event_price"), (Object) (parent._l2_textfield3.getText()));
                        break;
                    case 7:
                        state = 10;
                        // Flags are added only when set: an audio-only type sends event_audio_only
                        // 1, and an unchecked box sends nothing.
                        if (parent._l2_combobox1.getSelectedIndex() == 1) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        _items.Put((Object) ("event_audio_only"), (Object) (1));
                        break;
                    case 10:
                        state = 13;
                        if (parent._l2_checkbox2.getChecked()) {
                            state = 12;
                        }
                        break;
                    case 12:
                        state = 13;
                        _items.Put((Object) ("event_record_published"), (Object) (1));
                        break;
                    case 13:
                        state = 16;
                        if (parent._l2_checkbox3.getChecked()) {
                            state = 15;
                        }
                        break;
                    case 15:
                        state = 16;
                        _items.Put((Object) ("event_is_record"), (Object) (1));
                        break;
                    // A typed password is sent hashed, the placeholder sends 0, and an empty field
                    // leaves event_password out of the request.
                    case 16:
                        state = 21;
                        // the masked placeholder means the password is left unchanged
                        if (parent._l2_textfield4.getText().equals("**********") == false && parent._l2_textfield4.getText().equals("") == false) {
                            state = 18;
                        } else if (parent._l2_textfield4.getText().equals("**********")) {
                            state = 20;
                        }
                        break;
                    case 18:
                        state = 21;
                        _items.Put((Object) ("event_password"), (Object) (main._md5_encrypt(parent._l2_textfield4.getText())));
                        break;
                    case 20:
                        state = 21;
                        _items.Put((Object) ("event_password"), (Object) ("0"));
                        break;
                    case 21:
                        state = 22;
                        parent.api._getjsonresponse(_items);
                        Common.WaitFor("ready", ba, this, parent.api);
                        state = 49;
                        return;
                    case 22:
                        state = 42;
                        if (_issuccess) {
                            state = 24;
                        } else {
                            state = 41;
                        }
                        break;
                    case 24:
                        state = 25;
                        break;
                    case 25:
                        state = 39;
                        if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object) ("status")))) {
                            state = 27;
                        } else if (400.0 == BA.ObjectToNumber(_responsemap.Get((Object) ("status")))) {
                            state = 36;
                        } else if (401.0 == BA.ObjectToNumber(_responsemap.Get((Object) ("status")))) {
                            state = 38;
                        }
                        break;
                    case 27:
                        state = 28;
                        _data = new Map();
                        _data = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_responsemap.Get((Object) ("data")))));
                        break;
                    case 28:
                        state = 31;
                        // A new event adopts the id from the reply, so later saves, the share link
                        // and the stream URL use it.
                        if (parent._event_id == 0) {
                            state = 30;
                        }
                        break;
                    case 30:
                        state = 31;
                        parent._event_id = (int) (BA.ObjectToNumber(_data.Get((Object) ("event_id"))));
                        break;
                    case 31:
                        state = 34;
                        // The device list is refreshed only while ffmpeg is idle, because listing
                        // re-initializes the shared shell.
                        if (parent._ffmpeg_isstarted == false) {
                            state = 33;
                        }
                        break;
                    case 33:
                        state = 34;
                        main._ffmpeg_updatedevicelist();
                        break;
                    case 34:
                        state = 39;
                        // Reloads the event from the server, so the form shows what was stored.
                        main._showeventinfo();
                        main._shownotification("اطلاعات با موفقیت ذخیره گردید", (int) (3));
                        break;
                    case 36:
                        state = 39;
                        main._shownotification("خطا در ذخیره اطلاعات", (int) (4));
                        break;
                    case 38:
                        state = 39;
                        main._logout();
                        break;
                    case 39:
                        state = 42;
                        break;
                    case 41:
                        state = 42;
                        main._shownotification("خطا در ارسال اطلاعات", (int) (4));
                        break;
                    case 42:
                        state = 45;
                        break;
                    case 44:
                        state = 45;
                        main._shownotification("وارد نمودن قیمت بلیت الزامی می باشد", (int) (1));
                        break;
                    case 45:
                        state = 48;
                        break;
                    case 47:
                        state = 48;
                        main._shownotification("وارد نمودن عنوان رویداد الزامی می باشد", (int) (1));
                        break;
                    case 48:
                        state = -1;
                        break;
                    case 49:
                        state = 22;
                        _issuccess = (Boolean) result[0];
                        _responsemap = (Map) result[1];
                        break;
                }
            }
        }
    }

    public static String _l2_checkbox1_checkedchange(boolean _b) throws Exception {
        // A checked box means no price, so the field is emptied and locked; unchecking it only
        // unlocks the field.
        if (_b) {
            _l2_textfield3.setEnabled(false);
            _l2_textfield3.setText("");
        } else {
            _l2_textfield3.setEnabled(true);
        }
        return "";
    }

    /**
     * Runs ffmpeg's device listing and sorts each device line into the camera or microphone combo,
     * both of which start with --None-- at index 0.
     */
    public static class ResumableSub_ffmpeg_UpdateDeviceList extends BA.ResumableSub {
        public ResumableSub_ffmpeg_UpdateDeviceList(main parent) {
            this.parent = parent;
        }

        main parent;
        List _ffmpeg_args = null;
        boolean _success = false;
        int _exitcode = 0;
        String _stdout = "";
        String _stderr = "";
        String _device = "";
        String _device_type = "";
        String[] _lines = null;
        String _line = "";
        String[] group23;
        int index23;
        int groupLen23;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _ffmpeg_args = new List();
                        _ffmpeg_args.Initialize();
                        // -list_devices true -f dshow -i dummy makes ffmpeg print the devices and
                        // exit; the shell's completion event resumes state 23.
                        _ffmpeg_args.Add((Object) ("-list_devices"));
                        _ffmpeg_args.Add((Object) ("true"));
                        _ffmpeg_args.Add((Object) ("-f"));
                        _ffmpeg_args.Add((Object) ("dshow"));
                        _ffmpeg_args.Add((Object) ("-i"));
                        _ffmpeg_args.Add((Object) ("dummy"));
                        main._ffmpeg_run("ffmpeg_devicelist", _ffmpeg_args);
                        Common.WaitFor("ffmpeg_devicelist_processcompleted", ba, this, main.shell);
                        state = 23;
                        return;
                    case 23:
                        state = 1;
                        _success = (Boolean) result[0];
                        _exitcode = (Integer) result[1];
                        _stdout = (String) result[2];
                        _stderr = (String) result[3];
                        // Both combos are rebuilt from scratch, so a device that is gone
                        // disappears and index 0 is always --None--.
                        parent._l4_combobox1.getItems().Clear();
                        parent._l4_combobox2.getItems().Clear();
                        parent._l4_combobox1.getItems().Add((Object) ("--None--"));
                        parent._l4_combobox2.getItems().Add((Object) ("--None--"));
                        _device = "";
                        _device_type = "";
                        // ffmpeg prints the device list to stderr
                        _lines = Regex.Split("\\n", _stderr);
                        break;

                    case 1:
                        state = 22;
                        group23 = _lines;
                        index23 = 0;
                        groupLen23 = group23.length;
                        this.state = 24;
                        break;

                    case 3:
                        state = 4;
                        break;

                    case 4:
                        state = 21;
                        // Keeps only lines containing dshow @ and skips those that also contain
                        // @device_.
                        if (_line.contains("dshow @ ") && _line.contains("@device_") == false) {
                            state = 6;
                        }
                        break;

                    case 6:
                        state = 7;
                        break;

                    case 7:
                        state = 20;
                        // Section headers switch the current type, and every other kept line is
                        // treated as a device of that type.
                        if (_line.contains("DirectShow video devices")) {
                            state = 9;
                        } else if (_line.contains("DirectShow audio devices")) {
                            state = 11;
                        } else {
                            state = 13;
                        }
                        break;

                    case 9:
                        state = 20;
                        _device_type = "video";
                        break;

                    case 11:
                        state = 20;
                        _device_type = "audio";
                        break;

                    // Keeps the text after the first quote and drops the last two characters; for
                    // a line ending in a closing quote and the carriage return left by splitting
                    // on \n, that leaves only the name.
                    case 13:
                        state = 14;
                        // device name is the quoted text on the line
                        _device = _line.substring((int) (_line.indexOf("\"") + 1), (int) (_line.length() - 2));
                        break;

                    case 14:
                        state = 19;
                        // Any line before a header has an empty type and so lands in the
                        // microphone combo.
                        if (_device_type.equals("video")) {
                            state = 16;
                        } else {
                            state = 18;
                        }
                        break;

                    case 16:
                        state = 19;
                        parent._l4_combobox1.getItems().Add((Object) (_device));
                        break;

                    case 18:
                        state = 19;
                        parent._l4_combobox2.getItems().Add((Object) (_device));
                        break;

                    case 19:
                        state = 20;
                        break;
                    case 20:
                        state = 21;
                        break;

                    case 21:
                        state = 25;
                        break;

                    case 22:
                        state = -1;
                        // Selection returns to --None--, so a camera or microphone must be chosen
                        // again after each refresh.
                        parent._l4_combobox1.setSelectedIndex((int) (0));
                        parent._l4_combobox2.setSelectedIndex((int) (0));
                        break;

                    case 24:
                        state = 22;
                        if (index23 < groupLen23) {
                            state = 3;
                            _line = group23[index23];
                        }
                        break;

                    case 25:
                        state = 24;
                        index23++;
                        break;

                }
            }
        }
    }
    public static String _l3_button1_click() throws Exception {
        JFX.ClipboardWrapper.SetString(_l3_textfield1.getText());
        _shownotification("Copied To Clipboard", 3);
        return "";
    }

    public static String _l3_button2_click() throws Exception {
        JFX.ClipboardWrapper.SetString(_l3_textarea1.getText());
        _shownotification("Copied To Clipboard", 3);
        return "";
    }

    /**
     * Also called by _fillsharetab whenever the link changes. A non-empty suffix matching
     * ^[a-zA-Z0-9_-]+$ is appended as utm_source, so tv_1 gives link?utm_source=tv_1; anything
     * else clears the field and the plain link is used.
     */
    public static String _l3_textfield2_textchanged(String oldText, String newText) throws Exception {
        String url = _l3_textfield1.getText();
        if (!newText.equals("")) {
            if (Regex.IsMatch("^[a-zA-Z0-9_-]+$", newText)) {
                url = url + "?utm_source=" + newText;
            } else {
                _l3_textfield2.setText("");
            }
        } else {
            _l3_textfield2.setText("");
        }
        // The iframe sits in a box whose padding-top is 56.25%, which is 9/16 of its width, so the
        // player keeps a 16:9 shape up to 1280 px wide.
        _l3_textarea1.setText("<div style=\"width:1280px;max-width:100%\"><div style=\"width:100%;position:relative;padding-top:56.25%;\"><iframe src=\""
                + url
                + "\" allowfullscreen=\"true\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\" frameborder=\"0\" scrolling=\"no\" style=\"width:100%;height:100%;position:absolute;top:0;left:0;bottom:0;right:0;\"></iframe></div></div>");
        return "";
    }

    public static String _l4_button1_click() throws Exception {
        // Opens the chosen camera's property dialog through ffmpeg; the button is enabled only
        // while a camera is chosen.
        _ffmpeg_showdeviceproperties("video="
                + BA.ObjectToString(_l4_combobox1.getItems().Get(_l4_combobox1.getSelectedIndex())),
                "show_video_device_dialog");
        return "";
    }

    public static String _l4_button10_click() throws Exception {
        // Starts obs32.exe through run_admin.exe only when the portable_mode.txt marker exists;
        // that is the same file whose absence made _appstart run the installer.
        if (File.Exists(File.getDirApp() + "\\data\\obs-studio", "portable_mode.txt")) {
            Shell shell = new Shell();
            List args = new List();
            args.Initialize();
            args.Add(File.getDirApp() + "\\data\\obs-studio\\bin\\32bit\\obs32.exe");
            shell.Initialize("obs_studio", "data/run_admin.exe", args);
            shell.setWorkingDirectory(File.getDirApp() + "\\data\\obs-studio\\bin\\32bit");
            shell.Run(ba, -1L);
        }
        return "";
    }

    public static String _l4_button2_click() throws Exception {
        // Opens the chosen microphone's property dialog; the button is enabled only while a
        // microphone is chosen.
        _ffmpeg_showdeviceproperties("audio="
                + BA.ObjectToString(_l4_combobox2.getItems().Get(_l4_combobox2.getSelectedIndex())),
                "show_audio_device_dialog");
        return "";
    }

    public static String _l4_button3_click() throws Exception {
        // Opens the camera's crossbar connection dialog.
        _ffmpeg_showdeviceproperties("video="
                + BA.ObjectToString(_l4_combobox1.getItems().Get(_l4_combobox1.getSelectedIndex())),
                "show_video_crossbar_connection_dialog");
        return "";
    }

    public static String _l4_button4_click() throws Exception {
        // Opens the microphone's crossbar connection dialog.
        _ffmpeg_showdeviceproperties("audio="
                + BA.ObjectToString(_l4_combobox2.getItems().Get(_l4_combobox2.getSelectedIndex())),
                "show_audio_crossbar_connection_dialog");
        return "";
    }

    public static void _l4_button5_click() throws Exception {
        new ResumableSub_L4_Button5_Click(null).resume(ba, null);
    }

    // Shows the tuner dialog, waits for that process to finish, then shows the tuner audio dialog.
    public static class ResumableSub_L4_Button5_Click extends BA.ResumableSub {
        main parent;

        public ResumableSub_L4_Button5_Click(main parent) {
            this.parent = parent;
        }

        boolean _success = false;
        int _exitcode = 0;
        String _stdout = "";
        String _stderr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            state = -1;
                            // The second dialog waits until this ffmpeg run ends, because each run
                            // re-initializes the shared shell.
                            main._ffmpeg_showdeviceproperties("video="
                                    + BA.ObjectToString(main._l4_combobox1.getItems()
                                            .Get(main._l4_combobox1.getSelectedIndex())),
                                    "show_analog_tv_tuner_dialog");
                            Common.WaitFor("ffmpeg_device_properties_processcompleted", ba, this, main.shell);
                            state = 1;
                            return;
                        }
                    case 1:
                        {
                            state = -1;
                            _success = (Boolean) result[0];
                            _exitcode = (Integer) result[1];
                            _stdout = (String) result[2];
                            _stderr = (String) result[3];
                            main._ffmpeg_showdeviceproperties("video="
                                    + BA.ObjectToString(main._l4_combobox1.getItems()
                                            .Get(main._l4_combobox1.getSelectedIndex())),
                                    "show_analog_tv_tuner_audio_dialog");
                            // With state set to -1, the loop returns on its next pass.
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Empty; only L4_Button5's WaitFor consumes this event.
     */
    public static void _ffmpeg_device_properties_processcompleted(boolean success, int exitCode, String stdOut,
            String stdErr) throws Exception {}

    public static String _l4_button6_click() throws Exception {
        _ffmpeg_updatedevicelist();
        return "";
    }

    public static String _l4_button7_click() throws Exception {
        _ffmpeg_updatedevicelist();
        return "";
    }

    /**
     * Toggles the preview. Because it tests only _ffmpeg_isstarted, it also stops a running live
     * stream.
     */
    public static String _l4_button8_click() throws Exception {
        if (_ffmpeg_isstarted) {
            // Auto-restart is disarmed before the kill, so the completion handler does not
            // schedule a retry.
            _streaming_isautorestart = false;
            try {
                _ffmpeg_kill();
            } catch (Exception e) {
                // If the kill throws, the exception is recorded and the completion handler is run
                // by hand so the flags still reset.
                ba.setLastException(e);
                _ffmpeg_streaming_processcompleted(true, 0, "", "");
            }
            _streaming_status_changed(false);
        } else {
            // The flag is set before _streaming_status_changed so that it toggles the preview
            // controls, not the live ones.
            _ffmpeg_ispreview = true;
            _streaming_status_changed(true);
            _ffmpeg_streaming();
        }
        return "";
    }

    /**
     * Starts the live stream, or stops it after confirmation.
     */
    public static String _l4_button9_click() throws Exception {
        if (!_streaming_isstarted && !_streaming_isautorestart) {
            // The two account fields must both be empty or both be filled; one alone is rejected.
            if (_l3_textfield3.getText().equals("") && _l3_textfield4.getText().equals("")
                    || !_l3_textfield3.getText().equals("") && !_l3_textfield4.getText().equals("")) {
                _ffmpeg_isaudioonly = false;
                if (_l2_combobox1.getSelectedIndex() == 1) {
                    _ffmpeg_isaudioonly = true;
                }
                // Parsed as (!audioOnly && no camera) || no microphone, so a video event needs
                // both devices and an audio-only event needs only the microphone.
                if (!_ffmpeg_isaudioonly && _l4_combobox1.getSelectedIndex() == 0
                        || _l4_combobox2.getSelectedIndex() == 0) {
                    _shownotification("\u0644\u0637\u0641\u0627 \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631\u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                            1);
                } else {
                    _ffmpeg_ispreview = false;
                    // Marks the stream as wanted and locks the controls; ffmpeg itself starts only
                    // when a publish server answers a ping.
                    _streaming_isstarted = true;
                    _streaming_status_changed(true);
                    _getPublishServer();
                }
            } else {
                _shownotification("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062d\u0633\u0627\u0628 \u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        1);
            }
        } else {
            int response = JFX.Msgbox2(form,
                    "\u0622\u06cc\u0627 \u0627\u0632 \u062a\u0648\u0642\u0641 \u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f",
                    "\u062a\u0648\u0642\u0641 \u067e\u062e\u0634 \u0632\u0646\u062f\u0647",
                    "\u0628\u0644\u0647", "\u0627\u0646\u0635\u0631\u0627\u0641", "",
                    JFX.MSGBOX_CONFIRMATION);
            // -1: positive answer
            if (response == -1) {
                // Stopping also cancels any search or retry countdown and disarms auto-restart
                // before the kill.
                _l4_timer1.setEnabled(false);
                _streaming_isautorestart = false;
                if (_ffmpeg_isstarted) {
                    try {
                        _ffmpeg_kill();
                    } catch (Exception e) {
                        ba.setLastException(e);
                        _ffmpeg_streaming_processcompleted(true, 0, "", "");
                    }
                }
                _label6.setText("Stopped...");
                _label6.setTextColor(JFX.Colors.Red);
                _streaming_isstarted = false;
                _streaming_status_changed(false);
            }
        }
        return "";
    }

    public static String _l4_combobox1_selectedindexchanged(int index, Object value) throws Exception {
        // Index 0 is --None--. The camera dialogs need a device, so their buttons follow the
        // selection.
        if (index == 0) {
            _l4_button1.setEnabled(false);
            _l4_button3.setEnabled(false);
            _l4_button5.setEnabled(false);
        } else {
            _l4_button1.setEnabled(true);
            _l4_button3.setEnabled(true);
            _l4_button5.setEnabled(true);
        }
        _ffmpeg_bandwidthprediction();
        return "";
    }

    public static String _l4_combobox2_selectedindexchanged(int index, Object value) throws Exception {
        // The microphone dialogs need a device, so their buttons are enabled only above index 0.
        if (index == 0) {
            _l4_button2.setEnabled(false);
            _l4_button4.setEnabled(false);
        } else {
            _l4_button2.setEnabled(true);
            _l4_button4.setEnabled(true);
        }
        _ffmpeg_bandwidthprediction();
        return "";
    }

    public static String _l4_combobox3_selectedindexchanged(int index, Object value) throws Exception {
        // Only the quality changed, so only the estimate is refreshed.
        _ffmpeg_bandwidthprediction();
        return "";
    }

    // The label's tag holds the remaining countdown.
    public static String _l4_timer1_tick() throws Exception {
        // Search mode, while _rtmp_ip is empty. At 0 it gives up, sets "-" and a new tag of 10,
        // and leaves the timer running, so the next ticks count Retry in 10 down to 0 and then
        // fetch the servers again. A failed search thus takes about 11 ticks of Finding... and 11
        // of retry.
        if (_rtmp_ip.equals("")) {
            int remaining = (int) BA.ObjectToNumber(_label6.getTag());
            _label6.setText("Finding...");
            _label6.setTextColor(JFX.Colors.Yellow);
            _label6.setTag(remaining - 1);
            if (remaining == 0 && _rtmp_ip.equals("")) {
                _rtmp_ip = "-";
                _label6.setTag(10);
                _playalert();
                _shownotification("\u0633\u0631\u0648\u0631 \u0641\u0639\u0627\u0644 \u062c\u0647\u062a \u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                        4);
            }
        } else {
            int remaining = (int) BA.ObjectToNumber(_label6.getTag());
            // Retry mode, for "-" or for a host whose stream ended; at 0 the timer stops and a
            // fresh server fetch starts.
            _label6.setText("Retry in " + BA.NumberToString(remaining) + "");
            _label6.setTextColor(JFX.Colors.Yellow);
            _label6.setTag(remaining - 1);
            if (remaining == 0) {
                _l4_timer1.setEnabled(false);
                _getPublishServer();
            }
        }
        return "";
    }

    public static String _l5_button1_click() throws Exception {
        // A manual refresh also restarts the 60-second countdown.
        _refresheventlivereport();
        _l5_label2.setText(BA.NumberToString(60));
        return "";
    }

    public static String _l5_timer1_tick() throws Exception {
        // The label's text is the countdown itself: it is parsed, lowered by 1 and written back,
        // so 60 becomes 59. When it reads 0 it resets to 60 and the report refreshes, once a
        // minute.
        _l5_label2.setText(BA.NumberToString(Double.parseDouble(_l5_label2.getText()) - 1.0));
        if (_l5_label2.getText().equals(BA.NumberToString(0))) {
            _l5_label2.setText(BA.NumberToString(60));
            _refresheventlivereport();
        }
        return "";
    }

    public static String _logout() throws Exception {
        // The login form is reset to cancel mode first.
        _button2.setTag("cancel");
        _button2_click();
        // With the login pane showing, a dialog appears, and its negative button (-2) switches the
        // form to password recovery. Otherwise the window shrinks back from the app pages to the
        // login pane.
        if (_pane2.getVisible()) {
            int response = JFX.Msgbox2(form,
                    "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0628\u0648\u062f\u0647 \u06cc\u0627 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f\u0647 \u0627\u0633\u062a",
                    "\u0648\u0631\u0648\u062f \u0628\u0647 \u062a\u0644\u0648\u06cc\u0648\u0646",
                    "\u062a\u0635\u062d\u06cc\u062d \u0627\u0637\u0644\u0627\u0639\u0627\u062a", "",
                    "\u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631",
                    Common.Null);
            // -2: negative answer
            if (response == -2) {
                _button2.setTag("forgot-password");
                _button2_click();
            }
        } else {
            form.setWindowHeight(285.0);
            _pane3.setVisible(false);
            _pane2.setVisible(true);
        }
        return "";
    }

    public static String _mainform_closerequest(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        // Stops a running ffmpeg job when the main window is asked to close.
        if (_ffmpeg_isstarted) {
            _ffmpeg_kill();
        }
        return "";
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and returns 32 lowercase hex digits; abc gives
     * 900150983cd24fb0d6963f7d28e17f72.
     */
    public static String _md5_encrypt(String text) throws Exception {
        CipherWrapper.MessageDigestWrapper digest = new CipherWrapper.MessageDigestWrapper();
        ByteConverter converter = new ByteConverter();
        return converter.HexFromBytes(digest.GetMessageDigest(converter.StringToBytes(text, "UTF-8"), "MD5"))
                .toLowerCase();
    }

    public static String _networkrow_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        // A double click on a network row opens it as Button15 would; the rows raise NetworkRow
        // events because _createtablerow gave their labels that event name.
        if (eventData.getClickCount() == 2) {
            _button15_click();
        }
        return "";
    }

    // Plays the alert sound.
    public static String _playalert() throws Exception {
        MediaPlayerWrapper player = new MediaPlayerWrapper();
        player.Initialize(ba, "error_notification", File.GetUri(File.getDirAssets(), "alert.mp3"));
        player.Play();
        return "";
    }

    public static void initializeProcessGlobals() {
        // Runs once; later calls do nothing.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                // Wraps checked exceptions so that start's catch can print them and exit.
                throw new RuntimeException(e);
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing it with the package name, a fixed key and a value derived from seed.
    public static String decodeString(byte[] data, int seed) throws Exception {
        // seed / 3 uses integer division, so seeds 9 and 10 give the same value; the sum becomes
        // the third key as four big-endian bytes.
        int derived = seed / 3 + 332379;
        // The first two keys are built on the first call and kept for later calls.
        if (main.decodeKeys == null) {
            main.decodeKeys = new byte[3][];
            main.decodeKeys[0] = BA.packageName.getBytes("UTF8");
            main.decodeKeys[1] = "".getBytes("UTF8");
        }
        main.decodeKeys[2] = new byte[]{(byte) (derived >>> 24), (byte) (derived >>> 16), (byte) (derived >>> 8),
                (byte) derived};
        for (int keyIndex = 0; keyIndex < 3; keyIndex++) {
            for (int pos = 0; pos < data.length; pos++) {
                // XORs the bytes in place, so the caller's array is changed. Each key repeats
                // across the data, and because XOR is order-independent, the three passes give the
                // same result in any order.
                data[pos] ^= main.decodeKeys[keyIndex][pos % main.decodeKeys[keyIndex].length];
            }
        }
        return new String(data, "UTF8");
    }
	/**
	 * Builds every global once: fresh wrappers for all controls, the api client, the shared shell
	 * and the starting flag values. labelText and the default base URL come from decodeString, and
	 * the televion.url system property overrides that URL.
	 */
	public static String _process_globals() throws Exception {
		appVersion = 9;
		labelText = decodeString(new byte[]{}, 580119);
		jfx = new JFX();
		form = new Form();
		_televion_url = Common.GetSystemProperty("televion.url", decodeString(new byte[]{}, 9682));
		_rtmp_ip = "";
		_user_email = "";
		_user_password = "";
		api = new televionapi();
		_network_id = 0;
		_event_id = 0;
		countryCodes = new Map();
		_ping_isdone = false;
		controlsUtils = new ControlsUtils();
		javaObject = new JavaObject();
		// The only Shell that ffmpeg runs through for the life of the process.
		shell = new Shell();
		_ffmpeg_isstarted = false;
		_ffmpeg_ispreview = false;
		_ffmpeg_isaudioonly = false;
		_streaming_isstarted = false;
		_streaming_isautorestart = false;
		_pane1 = new PaneWrapper.ConcretePaneWrapper();
		_pane2 = new PaneWrapper.ConcretePaneWrapper();
		_pane3 = new PaneWrapper.ConcretePaneWrapper();
		_pane4 = new PaneWrapper.ConcretePaneWrapper();
		_pane5 = new PaneWrapper.ConcretePaneWrapper();
		_pane6 = new PaneWrapper.ConcretePaneWrapper();
		_pane7 = new PaneWrapper.ConcretePaneWrapper();
		_pane8 = new PaneWrapper.ConcretePaneWrapper();
		_tabpane1 = new TabPaneWrapper();
		_label1 = new LabelWrapper();
		_label2 = new LabelWrapper();
		_label3 = new LabelWrapper();
		_label6 = new LabelWrapper();
		_label7 = new LabelWrapper();
		_label16 = new LabelWrapper();
		_l4_label3 = new LabelWrapper();
		_l5_label1 = new LabelWrapper();
		_l5_label2 = new LabelWrapper();
		_textfield1 = new TextInputControlWrapper.TextFieldWrapper();
		_textfield2 = new TextInputControlWrapper.TextFieldWrapper();
		_textfield3 = new TextInputControlWrapper.TextFieldWrapper();
		_textfield4 = new TextInputControlWrapper.TextFieldWrapper();
		_textfield5 = new TextInputControlWrapper.TextFieldWrapper();
		_l2_textfield1 = new TextInputControlWrapper.TextFieldWrapper();
		_l2_textfield2 = new TextInputControlWrapper.TextFieldWrapper();
		_l2_textfield3 = new TextInputControlWrapper.TextFieldWrapper();
		_l2_textfield4 = new TextInputControlWrapper.TextFieldWrapper();
		_l3_textfield1 = new TextInputControlWrapper.TextFieldWrapper();
		_l3_textfield2 = new TextInputControlWrapper.TextFieldWrapper();
		_l3_textfield3 = new TextInputControlWrapper.TextFieldWrapper();
		_l3_textfield4 = new TextInputControlWrapper.TextFieldWrapper();
		_l3_textarea1 = new TextInputControlWrapper.TextAreaWrapper();
		_l2_checkbox1 = new CheckboxWrapper();
		_l2_checkbox2 = new CheckboxWrapper();
		_l2_checkbox3 = new CheckboxWrapper();
		_l2_combobox1 = new ComboBoxWrapper();
		_l4_combobox1 = new ComboBoxWrapper();
		_l4_combobox2 = new ComboBoxWrapper();
		_l4_combobox3 = new ComboBoxWrapper();
		_tableview1 = new TableViewWrapper();
		_tableview2 = new TableViewWrapper();
		_l5_tableview1 = new TableViewWrapper();
		_imageview3 = new ImageViewWrapper();
		_l2_imageview1 = new ImageViewWrapper();
		_button1 = new ButtonWrapper();
		_button2 = new ButtonWrapper();
		_button5 = new ButtonWrapper();
		_button6 = new ButtonWrapper();
		_button9 = new ButtonWrapper();
		_button15 = new ButtonWrapper();
		_l2_button1 = new ButtonWrapper();
		_l4_button1 = new ButtonWrapper();
		_l4_button2 = new ButtonWrapper();
		_l4_button3 = new ButtonWrapper();
		_l4_button4 = new ButtonWrapper();
		_l4_button5 = new ButtonWrapper();
		_l4_button6 = new ButtonWrapper();
		_l4_button7 = new ButtonWrapper();
		_l4_button8 = new ButtonWrapper();
		_l4_button9 = new ButtonWrapper();
		_l4_button10 = new ButtonWrapper();
		_l4_timer1 = new Timer();
		_l5_timer1 = new Timer();
		return "";
	}

	public static void _refresheventlivereport() throws Exception {
		ResumableSub_RefreshEventLiveReport rsub = new ResumableSub_RefreshEventLiveReport(null);
		rsub.resume(ba, null);
	}

	/**
	 * Fetches per-country viewer counts for the open event, rebuilds the report table, and totals
	 * all viewers and audio-only viewers.
	 */
	public static class ResumableSub_RefreshEventLiveReport extends BA.ResumableSub {

		public ResumableSub_RefreshEventLiveReport(com.solvarix.televion.broadcaster.main parent) {
			this.parent = parent;
		}
		com.solvarix.televion.broadcaster.main parent;
		anywheresoftware.b4a.objects.collections.Map _items = null;
		boolean _issuccess = false;
		anywheresoftware.b4a.objects.collections.Map _responsemap = null;
		int _totalviewers = 0;
		int _totalviewers_audio = 0;
		anywheresoftware.b4a.objects.collections.List _event_reports = null;
		int _i = 0;
		anywheresoftware.b4a.objects.collections.Map _eventreport = null;
		String _eventreport_country = "";
		int _eventreport_viewer = 0;
		int _eventreport_audio_only = 0;
		Object[] _row = null;
		int step16;
		int limit16;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						// ask the server for the live viewer report of the current event
						_items = new anywheresoftware.b4a.objects.collections.Map();
						_items.Initialize();
						_items.Put((Object)("action"),(Object)("broadcaster_event_live_report"));
						_items.Put((Object)("email"),(Object)(parent._user_email));
						_items.Put((Object)("password"),(Object)(parent._user_password));
						_items.Put((Object)("network_id"),(Object)(parent._network_id));
						_items.Put((Object)("event_id"),(Object)(parent._event_id));
						parent.api._getjsonresponse(_items);
						anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent.api);
						this.state = 35;
						return;

					case 1:
						this.state = 34;
						if (_issuccess) { 
							this.state = 3;
						}
						else {
							this.state = 33;
						}if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						this.state = 31;
						if (200==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
							this.state = 6;
						}
						else if (404==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
							this.state = 28;
						}
						else if (401==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
							this.state = 30;
						}if (true) break;

					case 6:
						this.state = 7;
						// Totals restart at 0 and the table is cleared, so each refresh shows only
						// this reply.
						_totalviewers = (int) (0);
						_totalviewers_audio = (int) (0);
						_event_reports = new anywheresoftware.b4a.objects.collections.List();
						_event_reports = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) (_responsemap.Get((Object)("data"))));
						parent._l5_tableview1.getItems().Clear();
						if (true) break;

					case 7:
						//for
						this.state = 26;
						step16 = 1;
						limit16 = (int) (_event_reports.getSize()-1);
						_i = (int) (0) ;
						this.state = 36;
						if (true) break;

					case 36:
						this.state = 26;
						if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 9;
						if (true) break;

					case 37:
						this.state = 36;
						_i = ((int)(0 + _i + step16)) ;
						if (true) break;

					case 9:
						this.state = 10;
						_eventreport = new anywheresoftware.b4a.objects.collections.Map();
						_eventreport = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_event_reports.Get(_i)));
						_eventreport_country = BA.ObjectToString(_eventreport.Get((Object)("country")));
						_eventreport_viewer = (int) (BA.ObjectToNumber(_eventreport.Get((Object)("viewer"))));
						_eventreport_audio_only = (int) (BA.ObjectToNumber(_eventreport.Get((Object)("audio_only"))));
						if (true) break;

					case 10:
						//if
						this.state = 19;
						if ((_eventreport_country).equals("ZZ")) { 
							this.state = 12;
						}
						else {
							this.state = 14;
						}if (true) break;

					case 12:
						this.state = 19;
						// the "ZZ" country code stands for Instagram viewers
						_eventreport_country = "Instagram";
						if (true) break;

					case 14:
						this.state = 15;
						// turn the country code into its display name
						_eventreport_country = BA.ObjectToString(parent.countryCodes.Get((Object)(_eventreport_country)));
						if (true) break;

					case 15:
						//if
						this.state = 18;
						// an unknown code comes back as the string "null"
						if ((_eventreport_country).equals("null")) { 
							this.state = 17;
						}if (true) break;

					case 17:
						this.state = 18;
						_eventreport_country = "-";
						if (true) break;

					case 18:
						this.state = 19;
						if (true) break;

					case 19:
						this.state = 20;
						// Example: one ZZ report with 3 viewers and another with 5 viewers, 2 of
						// them audio-only, give totals of 8 and 2.
						_totalviewers = (int) (_totalviewers+_eventreport_viewer);
						_totalviewers_audio = (int) (_totalviewers_audio+_eventreport_audio_only);
						// Column 0 is an icon glyph, which _createtablerow draws in the material
						// font; the row tag is the loop index.
						_row = main._createtablerow(_i,new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59540))),_eventreport_country,BA.NumberToString(_eventreport_viewer)},"");
						if (true) break;

					case 20:
						//if
						this.state = 25;
						// The ZZ row goes to the top of the table, while the others keep the
						// reply's order.
						if ((_eventreport_country).equals("Instagram")) { 
							this.state = 22;
						}
						else {
							this.state = 24;
						}if (true) break;

					case 22:
						this.state = 25;
						parent._l5_tableview1.getItems().InsertAt((int) (0),(Object)(_row));
						if (true) break;

					case 24:
						this.state = 25;
						parent._l5_tableview1.getItems().Add((Object)(_row));
						if (true) break;

					case 25:
						this.state = 37;
						if (true) break;

					case 26:
						this.state = 31;
						// The column widths sum to 350.
						parent._l5_tableview1.SetColumnWidth((int) (0),(double) (50));
						parent._l5_tableview1.SetColumnWidth((int) (1),(double) (170));
						parent._l5_tableview1.SetColumnWidth((int) (2),(double) (130));
						// Shows the total viewers followed by the audio-only count.
						parent._l5_label1.setText(""+BA.NumberToString(_totalviewers)+" نفر - فقط صدا: "+BA.NumberToString(_totalviewers_audio)+"");
						if (true) break;

					case 28:
						this.state = 31;
						// 404: event not found
						main._shownotification("رویداد مورد نظر یافت نشد",(int) (4));
						if (true) break;

					case 30:
						this.state = 31;
						main._logout();
						if (true) break;

					case 31:
						this.state = 34;
						if (true) break;

					case 33:
						this.state = 34;
						main._shownotification("خطا در ارسال اطلاعات",(int) (4));
						if (true) break;

					case 34:
						this.state = -1;
						if (true) break;

					case 35:
						this.state = 1;
						_issuccess = (Boolean) result[0];
						_responsemap = (anywheresoftware.b4a.objects.collections.Map) result[1];
						if (true) break;

					default:
						if (true) break;
				}
			}
		}
	}

	public static void _showeventinfo() throws Exception {
		new ResumableSub_ShowEventInfo(null).resume(ba, null);
	}
	/**
	 * Loads one event, fills the settings form, tab states and device choices from the reply, and
	 * then shows pane6.
	 */
	public static class ResumableSub_ShowEventInfo extends BA.ResumableSub {
		public ResumableSub_ShowEventInfo(com.solvarix.televion.broadcaster.main parent) {
			this.parent = parent;
		}
		com.solvarix.televion.broadcaster.main parent;
		anywheresoftware.b4a.objects.collections.Map _items = null;
		boolean _issuccess = false;
		anywheresoftware.b4a.objects.collections.Map _responsemap = null;
		anywheresoftware.b4a.objects.collections.Map _data = null;
		int _event_price = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_items = new anywheresoftware.b4a.objects.collections.Map();
_items.Initialize();
_items.Put((Object)("action"),(Object)("broadcaster_event_info"));
_items.Put((Object)("email"),(Object)(parent._user_email));
_items.Put((Object)("password"),(Object)(parent._user_password));
_items.Put((Object)("network_id"),(Object)(parent._network_id));
_items.Put((Object)("event_id"),(Object)(parent._event_id));
parent.api._getjsonresponse(_items);
// Resumes in state 50 once the API raises its "ready" event
anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent.api);
this.state = 50;
return;
case 50:
this.state = 1;
_issuccess = (Boolean) result[0];
_responsemap = (anywheresoftware.b4a.objects.collections.Map) result[1];
if (true) break;

case 1:
this.state = 49;
if (_issuccess) { 
this.state = 3;
}
else {
this.state = 48;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 46;
if (200 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
this.state = 6;
}
else {
if (401 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
this.state = 45;
}}
if (true) break;

case 6:
this.state = 7;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responsemap.Get((Object)("data"))));
// The share tab is filled and enabled as soon as the event exists.
_fillsharetab();
_settabenabled(parent._tabpane1,(int) (1),true);
parent._label7.setText(BA.ObjectToString(_data.Get((Object)("title"))));
parent._l2_textfield1.setText(BA.ObjectToString(_data.Get((Object)("title"))));
 if (true) break;

case 7:
this.state = 10;
// Only a direct image URL goes into the form's image field, while the image view below loads
// data.image in every case.
if ((_data.Get((Object)("image_type"))).equals((Object)("image"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._l2_textfield2.setText(BA.ObjectToString(_data.Get((Object)("image"))));
 if (true) break;

case 10:
this.state = 13;
if (1 == BA.ObjectToNumber(_data.Get((Object)("is_password")))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// A protected event shows the placeholder, which L2_Button1 treats as keeping the password when it
// saves.
parent._l2_textfield4.setText("**********");
 if (true) break;

case 13:
this.state = 14;
_event_price = (int) (BA.ObjectToNumber(_data.Get((Object)("price"))));
if (true) break;

case 14:
this.state = 19;
// A price of 0 ticks the free box, which clears and locks the price field; any other price is
// shown as a whole number.
if (_event_price==0) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
parent._l2_checkbox1.setChecked(true);
 if (true) break;

case 18:
this.state = 19;
parent._l2_checkbox1.setChecked(false);
parent._l2_textfield3.setText(BA.NumberToString(_event_price));
 if (true) break;

case 19:
this.state = 22;
if (1==BA.ObjectToNumber(_data.Get((Object)("record_published")))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent._l2_checkbox2.setChecked(true);
 if (true) break;

case 22:
this.state = 25;
if (1==BA.ObjectToNumber(_data.Get((Object)("is_record")))) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent._l2_checkbox3.setChecked(true);
 if (true) break;

case 25:
this.state = 26;
// The event type cannot change once saved. Audio events also lock the camera, the quality and the
// device-list button.
parent._l2_combobox1.setEnabled(false);
if (true) break;

case 26:
this.state = 29;
if ((_data.Get((Object)("type"))).equals((Object)("audio"))) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent._l2_combobox1.setSelectedIndex((int) (1));
parent._l4_combobox1.setEnabled(false);
parent._l4_combobox3.setEnabled(false);
parent._l4_button7.setEnabled(false);
 if (true) break;

case 29:
this.state = 30;
parent.api._loadimagefromurl(parent._l2_imageview1,BA.ObjectToString(_data.Get((Object)("image"))));
 if (true) break;

case 30:
this.state = 33;
// Device choices are reset only while ffmpeg is idle, so opening an event during a stream keeps
// the running selection.
if (anywheresoftware.b4a.keywords.Common.Not(parent._ffmpeg_isstarted)) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent._l4_combobox1.setSelectedIndex((int) (0));
parent._l4_combobox2.setSelectedIndex((int) (0));
 if (true) break;

case 33:
this.state = 38;
// The extra account fields stay usable only for free events without a password; otherwise they are
// cleared and locked, so Start sends no such pair.
if (0 == BA.ObjectToNumber(_data.Get((Object)("is_password")))&& _event_price==0) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
parent._l3_textfield3.setEnabled(true);
parent._l3_textfield4.setEnabled(true);
 if (true) break;

case 37:
this.state = 38;
parent._l3_textfield3.setText("");
parent._l3_textfield4.setText("");
parent._l3_textfield3.setEnabled(false);
parent._l3_textfield4.setEnabled(false);
 if (true) break;

case 38:
this.state = 43;
// Tab 2, the Layout4 tab, is disabled when record_published is 1 and enabled otherwise.
if (1== BA.ObjectToNumber(_data.Get((Object)("record_published")))) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_settabenabled(parent._tabpane1,(int) (2),false);
 if (true) break;

case 42:
this.state = 43;
_settabenabled(parent._tabpane1,(int) (2),true);
 if (true) break;

case 43:
this.state = 46;
_showpane(parent._pane6);
 if (true) break;

case 45:
this.state = 46;
_logout();
 if (true) break;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
_shownotification("خطا در ارسال اطلاعات",4);
 if (true) break;

case 49:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static void  _shownetworkevents() throws Exception{
ResumableSub_ShowNetworkEvents rsub = new ResumableSub_ShowNetworkEvents(null);
rsub.resume(ba, null);
}
/**
 * Loads the open network's header, form values and event list, and then shows pane5.
 */
public static class ResumableSub_ShowNetworkEvents extends BA.ResumableSub {
public ResumableSub_ShowNetworkEvents(com.solvarix.televion.broadcaster.main parent) {
this.parent = parent;
}
com.solvarix.televion.broadcaster.main parent;
anywheresoftware.b4a.objects.collections.Map _items = null;
boolean _issuccess = false;
anywheresoftware.b4a.objects.collections.Map _responsemap = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _network_events = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _networkevent = null;
int _networkevent_id = 0;
String _networkevent_title = "";
String _networkevent_type = "";
String _networkevent_price = "";
int _networkevent_public = 0;
String _networkevent_status = "";
Object[] _row = null;
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_items = new anywheresoftware.b4a.objects.collections.Map();
_items.Initialize();
_items.Put((Object)("action"),(Object)("broadcaster_network_info"));
_items.Put((Object)("email"),(Object)(parent._user_email));
_items.Put((Object)("password"),(Object)(parent._user_password));
_items.Put((Object)("network_id"),(Object)(parent._network_id));
parent.api._getjsonresponse(_items);
// Resumes in state 35 once the API raises its "ready" event
anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent.api);
this.state = 35;
return;
case 35:
this.state = 1;
_issuccess = (Boolean) result[0];
_responsemap = (anywheresoftware.b4a.objects.collections.Map) result[1];
if (true) break;

case 1:
this.state = 34;
if (_issuccess) { 
this.state = 3;
}else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 31;
if (200 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
this.state = 6;
}
else {
if (401 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) { 
this.state = 30;
}}
if (true) break;

case 6:
this.state = 7;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_responsemap.Get((Object)("data"))));
// _label6 doubles as the stream status label, so its colour and font are reset when it shows the
// follower count.
parent._label6.setText(BA.ObjectToString(_data.Get((Object)("joined")))+" دنبال کننده");
parent._label6.setTextColor(parent.jfx.Colors.White);
parent._label6.setStyle("-fx-font-family:IRANYekanWeb");
parent._label3.setText(BA.ObjectToString(_data.Get((Object)("name"))));
parent._label16.setText(BA.ObjectToString(_data.Get((Object)("title"))));
// The form field drops the first character of the name, the @ that Button10 adds back when it
// saves.
parent._textfield3.setText(parent._label3.getText().substring((int) (1)));
parent._textfield4.setText(parent._label16.getText());
parent.api._loadimagefromurl(parent._imageview3,BA.ObjectToString(_data.Get((Object)("image"))));
 if (true) break;

case 7:
this.state = 10;
if ((_data.Get((Object)("image_type"))).equals((Object)("image"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._textfield5.setText(BA.ObjectToString(_data.Get((Object)("image"))));
 if (true) break;

case 10:
this.state = 11;
_network_events = new anywheresoftware.b4a.objects.collections.List();
_network_events.setObject((java.util.List)(_data.Get((Object)("events"))));
parent._tableview1.getItems().Clear();
if (true) break;

case 11:
this.state = 28;
step25 = 1;
limit25 = (int) (_network_events.getSize()-1);
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 36:
this.state = 28;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 13;
if (true) break;

case 37:
this.state = 36;
_i = ((int)(0 + _i + step25)) ;
if (true) break;

case 13:
this.state = 14;
_networkevent = new anywheresoftware.b4a.objects.collections.Map();
_networkevent.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_network_events.Get(_i)));
_networkevent_id = (int) (BA.ObjectToNumber(_networkevent.Get((Object)("id"))));
_networkevent_title = BA.ObjectToString(_networkevent.Get((Object)("title")));
_networkevent_type = BA.ObjectToString(_networkevent.Get((Object)("type")));
_networkevent_price = BA.ObjectToString(_networkevent.Get((Object)("price")));
_networkevent_public = (int) (BA.ObjectToNumber(_networkevent.Get((Object)("record_published"))));
_networkevent_status = "آماده پخش زنده";
if (true) break;

case 14:
this.state = 19;
// Prices arrive as text: 0 shows as free, and anything else gets the currency word appended.
if (_networkevent_price.equals("0")) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_networkevent_price = "رایگان";
 if (true) break;

case 18:
this.state = 19;
_networkevent_price = _networkevent_price+" تومان";
 if (true) break;

case 19:
this.state = 24;
if (_networkevent_type.equals("video")) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

// The event type column shows an icon-font glyph instead of text
case 21:
this.state = 24;
_networkevent_type = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(57419));
 if (true) break;

case 23:
this.state = 24;
_networkevent_type = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(58273));
 if (true) break;

case 24:
this.state = 27;
// record_published 1 replaces the default status text.
if (_networkevent_public == 1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_networkevent_status = "انتشار بازپخش";
 if (true) break;

case 27:
this.state = 37;
// Every label in the row carries the event id and raises EventRow events.
_row = _createtablerow(_networkevent_id,new String[]{_networkevent_type,_networkevent_title,_networkevent_status,_networkevent_price},"EventRow");
parent._tableview1.getItems().Add((Object)(_row));
 if (true) break;

case 28:
this.state = 31;
// The column widths sum to 580.
parent._tableview1.SetColumnWidth((int) (0),50.0);
parent._tableview1.SetColumnWidth((int) (1),300.0);
parent._tableview1.SetColumnWidth((int) (2),115.0);
parent._tableview1.SetColumnWidth((int) (3),115.0);
parent._pane2.setVisible(false);
_showpane(parent._pane5);
 if (true) break;

case 30:
this.state = 31;
_logout();
 if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
_shownotification("خطا در ارسال اطلاعات",4);
 if (true) break;

case 34:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static void  _shownetworks() throws Exception{
ResumableSub_ShowNetworks rsub = new ResumableSub_ShowNetworks(null);
rsub.resume(ba, null);
}
	/**
	 * Lists the account's networks and shows pane8; each row's tag tells _button15_click whether
	 * the network can be opened.
	 */
	public static class ResumableSub_ShowNetworks extends BA.ResumableSub {
		public ResumableSub_ShowNetworks(com.solvarix.televion.broadcaster.main parent) {
			this.parent = parent;
		}
		com.solvarix.televion.broadcaster.main parent;
		Map _items = null;
		boolean _issuccess =false;
		Map _responsemap = null;
		List _networks = null;
		int _i = 0;
		Map _network = null;
		int _mynetwork_id = 0;
		String _mynetwork_name = "";
		String _mynetwork_title = "";
		String _mynetwork_status = "";
		Object[] _row = null;
		int step16;
		int limit16;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    state = 1;
                    _items = new Map();
                    _items.Initialize();
                    _items.Put((Object)("action"), (Object)("broadcaster_network_list"));
                    _items.Put((Object)("email"), (Object)(parent._user_email));
                    _items.Put((Object)("password"), (Object)(parent._user_password));
                    parent.api._getjsonresponse(_items);
                    // resumes in state 24 once the API client raises "ready"
                    Common.WaitFor("ready", ba, this, (Object)(api));
                    state = 24;
                    return;
                case 24:
                    state = 1;
                    _issuccess = (boolean) result[0];
                    _responsemap = (Map) result[1];
                    if (true) break;

                case 1:
                    state = 23;
                    if (_issuccess) {
                        state = 3;
                    }else {
                        state = 22;
                    }
                    if (true) break;

                case 3:
                    state = 4;
                    if (true) break;

                case 4:
                    state = 20;
                    if (200.0==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                        state = 6;
                    }else if (401.0==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                        state = 19;
                    }
                    if (true) break;

                case 6:
                    state = 7;
                    // No network is open here, so the network header is blanked and shows the
                    // account email instead.
                    parent._label3.setText("");
                    parent._label6.setText("");
                    parent._label16.setText(parent._user_email);
                    parent.api._loadimagefromurl(parent._imageview3,"");
                    _networks = new List();
                    _networks = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_responsemap.Get((Object)("data"))));
                    parent._tableview2.getItems().Clear();
                    if (true) break;

                case 7:
                    //for
                    state = 17;
                    step16 = 1;
                    limit16 = (int) (_networks.getSize()-1);
                    _i = (int) (0) ;
                    this.state = 25;
                    if (true) break;

                case 25:
                    state = 17;
                    if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) {
                        state = 9;
                    }
                    if (true) break;

                case 26:
                    state = 25;
                    _i = ((int)(0 + _i + step16));
                    if (true) break;

                case 9:
                    state = 10;
                    _network = new Map();
                    _network = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_networks.Get(_i)));
                    _mynetwork_id = (int) (BA.ObjectToNumber(_network.Get((Object)("id"))));
                    _mynetwork_name = BA.ObjectToString(_network.Get((Object)("name")));
                    _mynetwork_title = BA.ObjectToString(_network.Get((Object)("title")));
                    _mynetwork_status = "فعال";
                    if (true) break;

                case 10:
                    state = 13;
                    // An unverified network is tagged -1 and a disabled one 0. Disabled wins
                    // because it is checked second, so is_verified 0 with is_enabled 0 gives 0 and
                    // the blocked status.
                    if (0.0==BA.ObjectToNumber(_network.Get((Object)("is_verified")))) {
                        state = 12;
                    }
                    if (true) break;

                case 12:
                    state = 13;
                    _mynetwork_id = (int) (-1);
                    _mynetwork_status = "تایید هویت";
                    if (true) break;

                case 13:
                    state = 16;
                    if (0.0==BA.ObjectToNumber(_network.Get((Object)("is_enabled")))) {
                        state = 15;
                    }
                    if (true) break;

                case 15:
                    state = 16;
                    _mynetwork_id = (int) (0);
                    _mynetwork_status = "مسدود شده";
                    if (true) break;

                case 16:
                    state = 26;
                    // The columns are icon, title, @name and status; _button15_click reads column
                    // 2.
                    _row = _createtablerow(_mynetwork_id,new String[]{BA.ObjectToString(Common.Chr((int) (0xe0e5))),_mynetwork_title,_mynetwork_name,_mynetwork_status},"NetworkRow");
                    parent._tableview2.getItems().Add((Object)(_row));
                    if (true) break;

                case 17:
                    state = 20;
                    // The column widths sum to 580.
                    parent._tableview2.SetColumnWidth((int) (0),50);
                    parent._tableview2.SetColumnWidth((int) (1),270);
                    parent._tableview2.SetColumnWidth((int) (2),145);
                    parent._tableview2.SetColumnWidth((int) (3),115);
                    parent._pane2.setVisible(false);
                    parent._showpane(parent._pane8);
                    if (true) break;

                case 19:
                    state = 20;
                    _logout();
                    if (true) break;

                case 20:
                    state = 23;
                    if (true) break;

                case 22:
                    state = 23;
                    parent._shownotification("خطا در ارسال اطلاعات",(int) (4));
                    if (true) break;

                case 23:
                    state = -1;
                    if (true) break;

            }
        }
		}
	}
/**
 * Shows one app page. The window grows to 640 and pane3 is shown, then pages 5 to 8 are hidden and
 * the given one is shown, so exactly one of them is visible afterwards.
 */
public static String _showpane(PaneWrapper.ConcretePaneWrapper _pane) throws Exception{
		main.form.setWindowHeight(640);
		_pane3.setVisible(true);
		_pane5.setVisible(false);
		_pane6.setVisible(false);
		_pane7.setVisible(false);
		_pane8.setVisible(false);
		_pane.setVisible(Common.True);
		return "";
	}
/**
 * Type 1 is used for input problems, 3 for success and 4 for failures throughout the class.
 */
public static String _shownotification(String _message,int _type) throws Exception{
		controlsUtils.ShowNotification("Televion Broadcaster",_message,_type);
		return "";
	}
public static void _splash_checkinternet() throws Exception{
ResumableSub_Splash_CheckInternet rsub = new ResumableSub_Splash_CheckInternet(null);
rsub.resume(ba, null);
}
/**
 * Checks the app and data versions with the server. 200 opens the login pane, 426 offers the
 * download and exits, and any other reply, failed request or exception shows the offline pane and
 * tries again after 2 seconds with a fresh run.
 */
public static class ResumableSub_Splash_CheckInternet extends BA.ResumableSub {
public ResumableSub_Splash_CheckInternet(com.solvarix.televion.broadcaster.main parent) {
this.parent = parent;
}
com.solvarix.televion.broadcaster.main parent;
int _dataversioncode = 0;
Map _items = null;
boolean _issuccess = false;
Map _responsemap = null;
Map _data = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
try {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                //try
                state = 30;
                // catchState 29 routes any exception thrown in the try states to the offline path
                // at case 29.
                catchState = 29;
                state = 3;
                if (true) break;

            case 3:
                state = 4;
                catchState = 29;
                _dataversioncode = (int) (0);
                if (true) break;

            case 4:
                state = 7;
                if (File.Exists(File.getDirApp()+"\\data","version.txt")) {
                    state = 6;
                }
                if (true) break;

            case 6:
                state = 7;
                // The data version is the number in data\version.txt, for example 12, with
                // surrounding whitespace ignored by parseDouble; without the file it stays 0.
                _dataversioncode = (int) (Double.parseDouble(File.ReadString(File.getDirApp()+"\\data","version.txt")));
                if (true) break;

            case 7:
                state = 8;
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"), (Object)("broadcaster_version_check"));
                _items.Put((Object)("appversion"), (Object)(parent.appVersion));
                _items.Put((Object)("dataversion"), (Object)(_dataversioncode));
                parent.api._getjsonresponse(_items);
                Common.WaitFor("ready", ba, this, (Object)(api));
                state = 31;
                return;
            case 31:
                state = 8;
                _issuccess = (boolean) result[0];
                _responsemap = (Map) result[1];
                if (true) break;

            case 8:
                state = 27;
                if (_issuccess) {
                    state = 10;
                }else {
                    state = 26;
                }if (true) break;

            case 10:
                state = 11;
                if (true) break;

            case 11:
                state = 24;
                if (200.0==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                    state = 13;
                }else if (426.0==BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                    // a newer version is required
                    state = 15;
                }else {
                    state = 23;
                }
                if (true) break;

            case 13:
                state = 24;
                // Waits a second before leaving the splash pane.
                Common.Sleep(ba, this, (int) (1000));
                state = 32;
                return;
            case 32:
                state = 24;
                parent.form.setWindowHeight(285);
                parent._pane1.setVisible(false);
                parent._pane2.setVisible(Common.True);
                // Opens the login form in cancel mode, which prefills the stored email, still
                // empty at this point.
                parent._button2.setTag((Object)("cancel"));
                parent._button2_click();
                if (true) break;

            case 15:
                state = 16;
                _data = new Map();
                _data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_responsemap.Get((Object)("data"))));
                if (true) break;

            case 16:
                state = 21;
                {
                    // Blocks until a button is chosen.
                    int response = JFX.Msgbox2(parent.form,"لطفا نسخه جدید نرم افزار را دانلود و نصب فرمایید","بروزرسانی نرم افزار","دانلود","انصراف","",JFX.MSGBOX_WARNING);
                    // -1 is the positive (download) button
                    if (response == -1) {
                        state = 18;
                    }else {
                        state = 20;
                    }
                }
                if (true) break;

            case 18:
                state = 21;
                parent.jfx.ShowExternalDocument(BA.ObjectToString(_data.Get((Object)("link"))));
                // Either choice exits, so this version never reaches login.
                Common.ExitApplication();
                if (true) break;

            case 20:
                state = 21;
                Common.ExitApplication();
                if (true) break;

            case 21:
                state = 24;
                if (true) break;

            case 23:
                state = 24;
                parent.form.setWindowHeight(320);
                parent._pane4.setVisible(Common.True);
                Common.Sleep(ba, this, (int) (2000));
                state = 33;
                return;
            case 33:
                state = 24;
                // Starts a new check rather than looping inside this one.
                main._splash_checkinternet();
                if (true) break;

            case 24:
                state = 27;
                if (true) break;

            case 26:
                state = 27;
                parent.form.setWindowHeight(320);
                parent._pane4.setVisible(Common.True);
                Common.Sleep(ba, this, (int) (2000));
                state = 34;
                return;
            case 34:
                state = 27;
                main._splash_checkinternet();
                if (true) break;

            case 27:
                state = 30;
                if (true) break;

            case 29:
                state = 30;
                catchState = 0;
                parent.form.setWindowHeight(320);
                parent._pane4.setVisible(Common.True);
                Common.Sleep(ba, this, (int) (2000));
                state = 35;
                return;
            case 35:
                state = 30;
                main._splash_checkinternet();
                if (true) break;

            case 30:
                state = -1;
                catchState = 0;
                if (true) break;
        }
} 
       catch (Exception e) {
			// With no catch state active, the exception propagates; otherwise the machine jumps to
			// the catch state and records the exception.
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e); }
    }
}
}
/**
 * Locks or unlocks controls while ffmpeg runs. Camera controls change only when a camera is
 * chosen, so an audio event's camera controls stay as ShowEventInfo left them. Preview runs toggle
 * Start and the Preview label. Live runs also lock preview, the launcher, the recording flags and
 * the account fields, and they open the report tab with its 60-second timer.
 */
public static String _streaming_status_changed(boolean _isstart) throws Exception{
		_button6.setEnabled(Common.Not(_isstart));
		_l4_combobox2.setEnabled(Common.Not(_isstart));
		_l4_button2.setEnabled(Common.Not(_isstart));
		_l4_button4.setEnabled(Common.Not(_isstart));
		_l4_button6.setEnabled(Common.Not(_isstart));
		if (_l4_combobox1.getSelectedIndex()!=0) { 
			_l4_combobox1.setEnabled(Common.Not(_isstart));
			_l4_combobox3.setEnabled(Common.Not(_isstart));
			_l4_button1.setEnabled(Common.Not(_isstart));
			_l4_button3.setEnabled(Common.Not(_isstart));
			_l4_button5.setEnabled(Common.Not(_isstart));
			_l4_button7.setEnabled(Common.Not(_isstart));
		};
		if (_ffmpeg_ispreview) { 
			_l4_button9.setEnabled(Common.Not(_isstart));
			if (Common.True==_isstart) { 
				_l4_button8.setText("Stop");
			}else {
				_l4_button8.setText("Preview");
			};
		}else {
			_l4_button8.setEnabled(Common.Not(_isstart));
			_l4_button10.setEnabled(Common.Not(_isstart));
			_settabenabled(_tabpane1,(int) (3),_isstart);
			_l5_label2.setText(BA.NumberToString(60));
			_l5_timer1.setEnabled(_isstart);
			_l2_checkbox2.setEnabled(Common.Not(_isstart));
			_l2_checkbox3.setEnabled(Common.Not(_isstart));
			_l3_textfield3.setEnabled(Common.Not(_isstart));
			_l3_textfield4.setEnabled(Common.Not(_isstart));
			if (Common.True==_isstart) { 
				_l4_button9.setText("Stop");
			}else {
				_l4_button9.setText("Start");
			};
		};
		return "";
	}
public static String _tableview1_selectedrowchanged(int _row,Object[] _value) throws Exception{
		// -1 means no row is selected, so the open button is disabled and cannot read a missing
		// row.
		if (-1==_row) { 
			_button5.setEnabled(Common.False);
		}else {
			_button5.setEnabled(Common.True);
		};
		return "";
	}
public static String _tableview2_selectedrowchanged(int _row,Object[] _value) throws Exception{
		// The network open button follows the selection in the same way.
		if (-1==_row) { 
			_button15.setEnabled(Common.False);
		}else {
			_button15.setEnabled(Common.True);
		};
		return "";
	}
/**
 * Builds one table row as an array of labels, one per column. Every label gets the same tag and
 * raises events under the given name; column 0 uses the material icon font at size 26, and the
 * others also show their text as a tooltip. Four columns give four labels.
 */
public static Object[] _createtablerow(int _tag,String[] _cols,String _event) throws Exception{
Object[] _row = null;
LabelWrapper _label = null;
int _i = 0;
		_row = new Object[_cols.length];
		{
			int d0 = _row.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_row[i0] = new Object();
			}
		}
;
		{
			final int step5 = 1;
			final int limit5 = (int) (_cols.length-1);
			_i = (int) (0) ;
			for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))) {
				_label = new LabelWrapper();
				_label.Initialize(ba,_event);
				_label.setText(_cols[_i]);
				_label.setTag((Object)(_tag));
				// the first column shows a material icon, the others get a tooltip
				if (_i==0) { 
					_label.setFont(jfx.CreateMaterialIcons((float) (26)));
				}else {
					_label.setTooltipText(_cols[_i]);
				};
				_row[_i] = _label.getObject();
			}
		};
		return _row;
	}
public static String _textfield2_action() throws Exception{
		// Pressing Enter in the password field submits the form, as Button1 would.
		_button1_click();
		return "";
	}
}
