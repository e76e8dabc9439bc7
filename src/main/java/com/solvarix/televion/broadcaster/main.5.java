package com.solvarix.televion.broadcaster;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.MediaPlayerWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;

public class main extends Application {
    public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main",
            null);
    public static JFX _vvvv3;
    public static Form _vvvvvvvvv3;
    public static String _rtmp_ip;
    public static ControlsUtils _vvvvvvvvv4;
    public static Shell _vvvvvvvvv6;
    public static boolean _ffmpeg_isstarted;
    public static boolean _ffmpeg_ispreview;
    public static boolean _ffmpeg_isaudioonly;
    public static boolean _streaming_isstarted;
    public static boolean _streaming_isautorestart;
    public static PaneWrapper.ConcretePaneWrapper _pane2;
    public static PaneWrapper.ConcretePaneWrapper _pane3;
    public static LabelWrapper _label6;
    public static LabelWrapper _l5_label2;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield1;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield2;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield3;
    public static TextInputControlWrapper.TextFieldWrapper _l3_textfield4;
    public static TextInputControlWrapper.TextAreaWrapper _l3_textarea1;
    public static ComboBoxWrapper _l2_combobox1;
    public static ComboBoxWrapper _l4_combobox1;
    public static ComboBoxWrapper _l4_combobox2;
    public static ButtonWrapper _button2;
    public static ButtonWrapper _l4_button1;
    public static ButtonWrapper _l4_button2;
    public static ButtonWrapper _l4_button3;
    public static ButtonWrapper _l4_button4;
    public static ButtonWrapper _l4_button5;
    public static Timer _l4_timer1;
    private static boolean processGlobalsRun;
    private static byte[][] bb;

    public static String _l3_button1_click() throws Exception {
        JFX.ClipboardWrapper.SetString(_l3_textfield1.getText());
        _vvv6("Copied To Clipboard", 3);
        return "";
    }

    public static String _l3_button2_click() throws Exception {
        JFX.ClipboardWrapper.SetString(_l3_textarea1.getText());
        _vvv6("Copied To Clipboard", 3);
        return "";
    }

    public static String _l3_textfield2_textchanged(String oldText, String newText) throws Exception {
        String url = _l3_textfield1.getText();
        if (!newText.equals("")) {
            if (Regex.IsMatch("", newText)) {
                url = url + "?utm_source=" + newText;
            } else {
                _l3_textfield2.setText("");
            }
        } else {
            _l3_textfield2.setText("");
        }
        _l3_textarea1.setText("<div style=\"width:1280px;max-width:100%\"><div style=\"width:100%;position:relative;padding-top:56.25%;\"><iframe src=\""
                + url
                + "\" allowfullscreen=\"true\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\" frameborder=\"0\" scrolling=\"no\" style=\"width:100%;height:100%;position:absolute;top:0;left:0;bottom:0;right:0;\"></iframe></div></div>");
        return "";
    }

    public static String _l4_button1_click() throws Exception {
        _ffmpeg_showdeviceproperties("video="
                + BA.ObjectToString(_l4_combobox1.getItems().Get(_l4_combobox1.getSelectedIndex())),
                "show_video_device_dialog");
        return "";
    }

    public static String _l4_button10_click() throws Exception {
        if (File.Exists(new StringBuilder().append(File.getDirApp()).append("\\data\\obs-studio").toString(),
                "portable_mode.txt")) {
            Shell shell = new Shell();
            List args = new List();
            args.Initialize();
            args.Add(new StringBuilder().append(File.getDirApp()).append("").toString());
            shell.Initialize("obs_studio", "data/run_admin.exe", args);
            shell.setWorkingDirectory(new StringBuilder().append(File.getDirApp())
                    .append("\\data\\obs-studio\\bin\\32bit").toString());
            shell.Run(ba, -1L);
        }
        return "";
    }

    public static String _l4_button2_click() throws Exception {
        _ffmpeg_showdeviceproperties("audio="
                + BA.ObjectToString(_l4_combobox2.getItems().Get(_l4_combobox2.getSelectedIndex())),
                "show_audio_device_dialog");
        return "";
    }

    public static String _l4_button3_click() throws Exception {
        _ffmpeg_showdeviceproperties("video="
                + BA.ObjectToString(_l4_combobox1.getItems().Get(_l4_combobox1.getSelectedIndex())),
                "show_video_crossbar_connection_dialog");
        return "";
    }

    public static String _l4_button4_click() throws Exception {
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
                            main._ffmpeg_showdeviceproperties("video="
                                    + BA.ObjectToString(main._l4_combobox1.getItems()
                                            .Get(main._l4_combobox1.getSelectedIndex())),
                                    "show_analog_tv_tuner_dialog");
                            Common.WaitFor("ffmpeg_device_properties_processcompleted", ba, this, main._vvvvvvvvv6);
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
                            continue;
                        }
                    default:
                        continue;
                }
            }
        }
    }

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

    public static String _l4_button8_click() throws Exception {
        if (_ffmpeg_isstarted) {
            _streaming_isautorestart = false;
            try {
                _ffmpeg_kill();
            } catch (Exception e) {
                ba.setLastException(e);
                _ffmpeg_streaming_processcompleted(true, 0, "", "");
            }
            _streaming_status_changed(false);
        } else {
            _ffmpeg_ispreview = true;
            _streaming_status_changed(true);
            _ffmpeg_streaming();
        }
        return "";
    }

    public static String _l4_button9_click() throws Exception {
        if (!_streaming_isstarted && !_streaming_isautorestart) {
            if (_l3_textfield3.getText().equals("") && _l3_textfield4.getText().equals("")
                    || !_l3_textfield3.getText().equals("") && !_l3_textfield4.getText().equals("")) {
                _ffmpeg_isaudioonly = false;
                if (_l2_combobox1.getSelectedIndex() == 1) {
                    _ffmpeg_isaudioonly = true;
                }
                if (!_ffmpeg_isaudioonly && (_ffmpeg_isaudioonly || _l4_combobox1.getSelectedIndex() == 0)
                        || _l4_combobox2.getSelectedIndex() == 0) {
                    _vvv6("\u0644\u0637\u0641\u0627 \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631\u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                            1);
                } else {
                    _ffmpeg_ispreview = false;
                    _streaming_isstarted = true;
                    _streaming_status_changed(true);
                    _vv6();
                }
            } else {
                _vvv6("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062d\u0633\u0627\u0628 \u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                        1);
            }
        } else {
            int response = JFX.Msgbox2(_vvvvvvvvv3,
                    "\u0622\u06cc\u0627 \u0627\u0632 \u062a\u0648\u0642\u0641 \u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f",
                    "\u062a\u0648\u0642\u0641 \u067e\u062e\u0634 \u0632\u0646\u062f\u0647",
                    "", "", "",
                    JFX.MSGBOX_CONFIRMATION);
            // -1: positive answer
            if (response == -1) {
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
        _ffmpeg_bandwidthprediction();
        return "";
    }

    // The label's tag holds the remaining countdown.
    public static String _l4_timer1_tick() throws Exception {
        if (_rtmp_ip.equals("")) {
            int remaining = (int) BA.ObjectToNumber(_label6.getTag());
            _label6.setText("Finding...");
            _label6.setTextColor(JFX.Colors.Yellow);
            _label6.setTag(remaining - 1);
            if (remaining == 0 && _rtmp_ip.equals("")) {
                _rtmp_ip = "-";
                _label6.setTag(10);
                _vv0();
                _vvv6("\u0633\u0631\u0648\u0631 \u0641\u0639\u0627\u0644 \u062c\u0647\u062a \u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                        4);
            }
        } else {
            int remaining = (int) BA.ObjectToNumber(_label6.getTag());
            _label6.setText("Retry in " + BA.NumberToString(remaining) + "");
            _label6.setTextColor(JFX.Colors.Yellow);
            _label6.setTag(remaining - 1);
            if (remaining == 0) {
                _l4_timer1.setEnabled(false);
                _vv6();
            }
        }
        return "";
    }

    public static String _l5_button1_click() throws Exception {
        _vvv1();
        _l5_label2.setText(BA.NumberToString(60));
        return "";
    }

    public static String _l5_timer1_tick() throws Exception {
        _l5_label2.setText(BA.NumberToString(Double.parseDouble(_l5_label2.getText()) - 1.0));
        if (_l5_label2.getText().equals(BA.NumberToString(0))) {
            _l5_label2.setText(BA.NumberToString(60));
            _vvv1();
        }
        return "";
    }

    public static String _vv7() throws Exception {
        _button2.setTag("cancel");
        _button2_click();
        if (_pane2.getVisible()) {
            int response = JFX.Msgbox2(_vvvvvvvvv3,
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
            _vvvvvvvvv3.setWindowHeight(285.0);
            _pane3.setVisible(false);
            _pane2.setVisible(true);
        }
        return "";
    }

    public static String _mainform_closerequest(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        if (_ffmpeg_isstarted) {
            _ffmpeg_kill();
        }
        return "";
    }

    public static String _md5_encrypt(String text) throws Exception {
        CipherWrapper.MessageDigestWrapper digest = new CipherWrapper.MessageDigestWrapper();
        ByteConverter converter = new ByteConverter();
        return converter.HexFromBytes(digest.GetMessageDigest(converter.StringToBytes(text, "UTF-8"), ""))
                .toLowerCase();
    }

    public static String _networkrow_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        if (eventData.getClickCount() == 2) {
            _button15_click();
        }
        return "";
    }

    // Plays the alert sound.
    public static String _vv0() throws Exception {
        MediaPlayerWrapper player = new MediaPlayerWrapper();
        player.Initialize(ba, "error_notification", File.GetUri(File.getDirAssets(), "alert.mp3"));
        player.Play();
        return "";
    }

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing it with the package name, a fixed key and a value derived from seed.
    public static String vvv13(byte[] data, int seed) throws Exception {
        new Runnable() {
            {
                done: {
                    int derived = seed / 3 + 332379;
                    if (main.bb == null) {
                        main.bb = new byte[3][];
                        main.bb[0] = BA.packageName.getBytes("UTF8");
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    main.bb[2] = new byte[]{(byte) (derived >>> 24), (byte) (derived >>> 16), (byte) (derived >>> 8),
                            (byte) derived};
                    int keyIndex = 0;
                    try {
                        for (; keyIndex < 3; keyIndex++) {
                            for (int pos = 0; pos < data.length; pos++) {
                                data[pos] ^= main.bb[keyIndex][pos % main.bb[keyIndex].length];
                            }
                        }
                        break done;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(data, "UTF8");
    }
}
