package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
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
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application {
    public static main mostCurrent = new main();
    public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main", null);
    public static Common __c;

    public static int counter;
    public static String labelText;
    public static JFX jfx;
    public static Form form;
    public static String _televion_url;
    public static String _rtmp_ip;
    public static String _user_email;
    public static String _user_password;
    public static televionapi api;
    public static int _network_id;
    public static int _event_id;
    public static Map countryCodes;
    public static boolean _ping_isdone;
    public static ControlsUtils controlsUtils;
    public static JavaObject javaObject;
    public static Shell shell;
    public static boolean _ffmpeg_isstarted;
    public static boolean _ffmpeg_ispreview;
    public static boolean _ffmpeg_isaudioonly;
    public static boolean _streaming_isstarted;
    public static boolean _streaming_isautorestart;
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
    public static Timer _l4_timer1;
    public static Timer _l5_timer1;
    public static httputils2service httpUtils;
    private static boolean processGlobalsRun;
    private static byte[][] bb;

    static {
        ba.loadHtSubs(main.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "com.solvarix.televion.broadcaster.main", ba);
        }
        __c = null;
        counter = 0;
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

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void start(Stage stage) {
        try {
            System.setProperty("prism.lcdtext", "false");
		    FxBA.application = this;
            Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
		    initializeProcessGlobals();
            Form f = new Form();
            f.initWithStage(ba, stage, 600, 245);
            ba.raiseEvent(null, "appstart", f, (String[])(getParameters().getRaw().toArray(new String[0])));
        } catch (Throwable t) {
            BA.printException(t, true);
            System.exit(1);
        }
    }
    public static void main(String[] args) {
        launch(args);
    }

    public static boolean _application_error(B4AException _error, String _stacktrace) throws Exception {
        return true;
    }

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
        _l2_combobox1.getItems().Add("فیلم");
        _l2_combobox1.getItems().Add("فقط صدا");
        _l4_combobox3.getItems().Add("SD(480p)");
        _l4_combobox3.getItems().Add("HD(720p)");
        _l4_combobox3.setSelectedIndex(0);
        _l4_timer1.Initialize(ba, "L4_Timer1", 1000L);
        _l5_timer1.Initialize(ba, "L5_Timer1", 1000L);
        form.Show();
        // Without the portable OBS setup, run the bundled installer as administrator
        if (!File.Exists(File.getDirApp() + "\\data\\obs-studio", "portable_mode.txt")) {
            jfx.Msgbox2(form, "نرم افزارهای مورد نیاز به صورت خودکار نصب خواهند شد", "نصب خودکار", "تایید", "", "", JFX.MSGBOX_INFORMATION);
            Shell installerShell = new Shell();
            List installerArgs = new List();
            installerArgs.Initialize();
            installerArgs.Add(File.getDirApp() + "\\data\\setup.bat");
            installerShell.Initialize("app_installer", "data/run_admin.exe", installerArgs);
            installerShell.setWorkingDirectory(File.getDirApp());
            installerShell.Run(ba, -1L);
        }
        _splash_checkinternet();
        return "";
    }
    public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(ba, null);
    }
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(main parent) {
this.parent = parent;
}
main parent;
String _action = "";
Map _items = null;
boolean _issuccess = false;
Map _responsemap = null;
}
}
