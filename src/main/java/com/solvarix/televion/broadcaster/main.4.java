package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.Shell;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;

public class main extends Application {

	public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main", null);

    public static String _rtmp_ip;
    public static String _user_email;
    public static String _user_password;
    public static televionapi _api;
    public static int _network_id;
    public static int _event_id;
    public static boolean _ping_isdone;
    public static ControlsUtils _utils;
    public static Shell _shell;
    public static boolean _ffmpeg_isstarted;
    public static LabelWrapper _label6;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield1;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield2;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield3;
    public static TextInputControlWrapper.TextFieldWrapper _l2_textfield4;
    public static CheckboxWrapper _l2_checkbox1;
    public static CheckboxWrapper _l2_checkbox2;
    public static CheckboxWrapper _l2_checkbox3;
    public static ComboBoxWrapper _l2_combobox1;
    public static ComboBoxWrapper _l4_combobox1;
    public static ComboBoxWrapper _l4_combobox2;
    public static Timer _l4_timer1;

    public static void _ffmpeg_devicelist_processcompleted(boolean _success, int _exitcode, String _stdout, String _stderr) throws Exception {
    }

    public static void _getPublishServer() throws Exception {
        new ResumableSub_GetPublishServer(null).resume(ba, null);
    }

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
                        parent._api._vvv0(_items);
                        // resumes in state 23 once the API raises its ready event
                        Common.WaitFor("ready", ba, this, parent._api);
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
                        main._event_ping(BA.ObjectToString(_servers.Get(_i)));
                        break;
                    case 13:
                        state = 16;
                        break;
                    case 15:
                        state = 16;
                        main._vv0();
                        main._vvv6("سرور فعال جهت پخش زنده وجود ندارد", (int) (4));
                        break;
                    case 16:
                        state = 19;
                        break;
                    case 18:
                        state = 19;
                        main._vv7();
                        break;
                    case 19:
                        state = 22;
                        break;
                    case 21:
                        state = 22;
                        parent._rtmp_ip = "-";
                        parent._label6.setTag((Object) (10));
                        parent._l4_timer1.setEnabled(true);
                        main._vvv6("خطا در دریافت سرورهای فعال پخش زنده", (int) (4));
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
                        if (parent._l2_checkbox1.getChecked() == false && (parent._l2_checkbox1.getChecked() || parent._l2_textfield3.getText().equals("") || Regex.IsMatch("^[0-9]*$", parent._l2_textfield3.getText()) == false)) {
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
                        _items.Put((Object) ("event_price"), (Object) (parent._l2_textfield3.getText()));
                        break;
                    case 7:
                        state = 10;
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
                        parent._api._vvv0(_items);
                        Common.WaitFor("ready", ba, this, parent._api);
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
                        main._vvv2();
                        main._vvv6("اطلاعات با موفقیت ذخیره گردید", (int) (3));
                        break;
                    case 36:
                        state = 39;
                        main._vvv6("خطا در ذخیره اطلاعات", (int) (4));
                        break;
                    case 38:
                        state = 39;
                        main._vv7();
                        break;
                    case 39:
                        state = 42;
                        break;
                    case 41:
                        state = 42;
                        main._vvv6("خطا در ارسال اطلاعات", (int) (4));
                        break;
                    case 42:
                        state = 45;
                        break;
                    case 44:
                        state = 45;
                        main._vvv6("وارد نمودن قیمت بلیت الزامی می باشد", (int) (1));
                        break;
                    case 45:
                        state = 48;
                        break;
                    case 47:
                        state = 48;
                        main._vvv6("وارد نمودن عنوان رویداد الزامی می باشد", (int) (1));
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
        if (_b) {
            _l2_textfield3.setEnabled(false);
            _l2_textfield3.setText("");
        } else {
            _l2_textfield3.setEnabled(true);
        }
        return "";
    }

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
                        _ffmpeg_args.Add((Object) ("-list_devices"));
                        _ffmpeg_args.Add((Object) ("true"));
                        _ffmpeg_args.Add((Object) ("-f"));
                        _ffmpeg_args.Add((Object) ("dshow"));
                        _ffmpeg_args.Add((Object) ("-i"));
                        _ffmpeg_args.Add((Object) ("dummy"));
                        main._ffmpeg_run("ffmpeg_devicelist", _ffmpeg_args);
                        Common.WaitFor("ffmpeg_devicelist_processcompleted", ba, this, main._shell);
                        state = 23;
                        return;
                    case 23:
                        state = 1;
                        _success = (Boolean) result[0];
                        _exitcode = (Integer) result[1];
                        _stdout = (String) result[2];
                        _stderr = (String) result[3];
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
                        if (_line.contains("dshow @ ") && _line.contains("@device_") == false) {
                            state = 6;
                        }
                        break;

                    case 6:
                        state = 7;
                        break;

                    case 7:
                        state = 20;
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

                    case 13:
                        state = 14;
                        // device name is the quoted text on the line
                        _device = _line.substring((int) (_line.indexOf("\"") + 1), (int) (_line.length() - 2));
                        break;

                    case 14:
                        state = 19;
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
}
