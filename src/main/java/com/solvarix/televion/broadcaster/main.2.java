package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;

public class main extends Application {
public static int _v7;
public static String _user_email;
public static String _user_password;
public static televionapi _vv1;
public static ControlsUtils _vvvvvvvvv4;
public static LabelWrapper _label1;
public static LabelWrapper _label16;
public static TextInputControlWrapper.TextFieldWrapper _textfield1;
public static TextInputControlWrapper.TextFieldWrapper _textfield2;
public static ButtonWrapper _button1;

// Handles Button1 according to its tag: login, registration / password recovery,
// or profile / e-mail update, waiting for the API's "ready" event after each request.
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
main parent;
String _action = "";
Map _items = null;
boolean _issuccess = false;
Map _responsemap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _action = BA.ObjectToString(parent._button1.getTag());
                if (true) break;

            case 1:
                this.state = 106;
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
                if ((parent._textfield2.getText()).equals("") == false) { 
                this.state = 9;
                }else {
                this.state = 23;
                }if (true) break;

            case 9:
                this.state = 10;
                parent._user_email = parent._textfield1.getText();
                parent._user_password = parent._md5_encrypt(parent._textfield2.getText());
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"),(Object)("log_device"));
                _items.Put((Object)("email"),(Object)(parent._user_email));
                _items.Put((Object)("password"),(Object)(parent._user_password));
                _items.Put((Object)("uuid"),(Object)(parent._md5_encrypt(Common.GetSystemProperty("user.home","-"))));
                _items.Put((Object)("type"),(Object)("Desktop"));
                _items.Put((Object)("os"),(Object)(Common.GetSystemProperty("os.name","-")));
                _items.Put((Object)("model"),(Object)("Custom"));
                _items.Put((Object)("appversion"),(Object)(parent._v7));
                parent._vv1._vvv0(_items);
                Common.WaitFor("ready", ba, this, parent._vv1);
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
                if (200.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 15;
                }else if (401.0 == BA.ObjectToNumber(_responsemap.Get((Object)("status")))) {
                this.state = 17;
                }
                if (true) break;

            case 15:
                this.state = 18;
                parent._vvv4();
                if (true) break;

            case 17:
                this.state = 18;
                parent._vv7();
                if (true) break;

            case 18:
                this.state = 21;
                if (true) break;

            case 20:
                this.state = 21;
                parent._vvv6("خطا در ارسال اطلاعات",(int) (4));
                if (true) break;

            case 21:
                this.state = 24;
                ;
                if (true) break;

            case 23:
                this.state = 24;
                parent._vvv6("لطفا رمز عبور خود را وارد نمایید",(int) (1));
                if (true) break;

            case 24:
                this.state = 27;
                ;
                if (true) break;

            case 26:
                this.state = 27;
                parent._vvv6("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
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
                if ((_action).equals("forgot-password")) { 
                this.state = 35;
                }if (true) break;

            case 35:
                this.state = 36;
                _items.Put((Object)("is_forgot"),(Object)("1"));
                if (true) break;

            case 36:
                this.state = 37;
                parent._vv1._vvv0(_items);
                Common.WaitFor("ready", ba, this, parent._vv1);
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
                parent._button2_click();
                parent._vvv6("رمز عبور به پست الکترونیک شما ارسال گردید",(int) (3));
                if (true) break;

            case 44:
                this.state = 49;
                parent._vvv6("پست الکترونیک وارد شده قبلا ثبت گردیده است",(int) (4));
                if (true) break;

            case 46:
                this.state = 49;
                parent._vvv6("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 48:
                this.state = 49;
                parent._vvv6("پست الکترونیک وارد شده موجود نمی باشد",(int) (4));
                if (true) break;

            case 49:
                this.state = 52;
                if (true) break;

            case 51:
                this.state = 52;
                parent._vvv6("خطا در ارسال اطلاعات",(int) (4));
                if (true) break;

            case 52:
                this.state = 55;
                ;
                if (true) break;

            case 54:
                this.state = 55;
                parent._vvv6("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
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
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"),(Object)("user_update"));
                _items.Put((Object)("email"),(Object)(parent._user_email));
                _items.Put((Object)("password"),(Object)(parent._user_password));
                _items.Put((Object)("email_new"),(Object)(parent._textfield1.getText()));
                if (true) break;

            case 61:
                this.state = 70;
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
                parent._vvv6("رمز عبور می بایست حداقل 6 کاراکتر باشد",(int) (1));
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
                parent._vvv6("کد تایید می بایست 8 کاراکتر باشد",(int) (1));
                return;

            case 78:
                this.state = 79;
                ;
                if (true) break;

            case 79:
                this.state = 80;
                parent._vv1._vvv0(_items);
                Common.WaitFor("ready", ba, this, parent._vv1);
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

            case 88:
                this.state = 99;
                parent._label1.setText("کد ارسال شده به پست الکترونیک جدید خود را وارد نمایید");
                parent._textfield1.setEnabled(Common.False);
                parent._textfield2.setText("");
                parent._textfield2.setPromptText("کد تایید");
                parent._button1.setTag((Object)("change-email"));
                parent._button1.setText("تایید");
                parent._vvv6("کد تایید به پست الکترونیک جدید شما ارسال گردید",(int) (3));
                if (true) break;

            case 90:
                this.state = 99;
                parent._user_email = parent._textfield1.getText();
                parent._label16.setText(parent._user_email);
                parent._vvv6("حساب کاربری شما با موفقیت ویرایش گردید",(int) (3));
                parent._button2_click();
                if (true) break;

            case 92:
                this.state = 99;
                parent._vvv6("پست الکترونیک وارد شده قبلا ثبت گردیده است",(int) (4));
                if (true) break;

            case 94:
                this.state = 99;
                parent._vvv6("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
                if (true) break;

            case 96:
                this.state = 99;
                parent._vv7();
                if (true) break;

            case 98:
                this.state = 99;
                parent._vvv6("کد تایید وارد شده صحیح نمی باشد",(int) (4));
                if (true) break;

            case 99:
                this.state = 102;
                if (true) break;

            case 101:
                this.state = 102;
                parent._vvv6("خطا در ارسال اطلاعات",(int) (4));
                if (true) break;

            case 102:
                this.state = 105;
                ;
                if (true) break;

            case 104:
                this.state = 105;
                parent._vvv6("پست الکترونیک وارد شده صحیح نمی باشد",(int) (1));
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
}
