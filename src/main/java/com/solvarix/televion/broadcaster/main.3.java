package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;
import javafx.scene.control.Label;

public class main extends Application {

public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main", null);
public static JFX _vvvv3;
public static Form _vvvvvvvvv3;
public static String _user_email;
public static String _user_password;
public static televionapi _vv1;
public static int _network_id;
public static int _event_id;
public static ControlsUtils _vvvvvvvvv4;
public static JavaObject _vvvvvvvvv5;
public static PaneWrapper.ConcretePaneWrapper _pane2;
public static PaneWrapper.ConcretePaneWrapper _pane3;
public static PaneWrapper.ConcretePaneWrapper _pane6;
public static PaneWrapper.ConcretePaneWrapper _pane7;
public static LabelWrapper _label1;
public static TextInputControlWrapper.TextFieldWrapper _textfield1;
public static TextInputControlWrapper.TextFieldWrapper _textfield2;
public static TextInputControlWrapper.TextFieldWrapper _textfield3;
public static TextInputControlWrapper.TextFieldWrapper _textfield4;
public static TextInputControlWrapper.TextFieldWrapper _textfield5;
public static TableViewWrapper _tableview1;
public static TableViewWrapper _tableview2;
public static ButtonWrapper _button1;
public static ButtonWrapper _button2;

public static void _ready(boolean _issuccess, Map _responsemap) throws Exception{
}

// Enables or disables the tab at the given index
public static String _vv2(TabPaneWrapper _tabpane,int _idx,boolean _isenabled) throws Exception{
_vvvvvvvvv5 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabpane.getTabs().Get(_idx));
_vvvvvvvvv5.RunMethod("setDisable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Not(_isenabled))});
return "";
}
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
parent._vv1._vvv0(_items);
// Waits for the api's ready event
anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent._vv1);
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
if (parent._network_id==0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._vvvv3.Msgbox2(parent._vvvvvvvvv3,"جهت تایید هویت و فعالسازی این شبکه لطفا عبارت "+parent._textfield3.getText().toLowerCase()+"@ را به شماره 1234567890 پیامک نمایید.","احراز هویت","تایید","","",anywheresoftware.b4a.keywords.Common.Null);
parent._vvv4();
 if (true) break;

case 17:
this.state = 18;
parent._vvv3();
 if (true) break;

case 18:
this.state = 25;
;
parent._vvv6("اطلاعات با موفقیت ذخیره گردید",(int) (3));
 if (true) break;

case 20:
this.state = 25;
parent._vvv6("این شناسه شبکه قبلا ثبت گردیده است",(int) (4));
 if (true) break;

case 22:
this.state = 25;
parent._vvv6("خطا در ذخیره اطلاعات",(int) (4));
 if (true) break;

case 24:
this.state = 25;
parent._vv7();
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
parent._vvv6("خطا در ارسال اطلاعات",(int) (4));
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
parent._vvv6("وارد نمودن عنوان شبکه الزامی می باشد",(int) (1));
 if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
parent._vvv6("شناسه شبکه وارد شده نامعتبر می باشد",(int) (1));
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
_vv7();
return "";
}
public static String  _button12_click() throws Exception{
_button2.setTag((Object)("profile"));
_button2_click();
_vvvvvvvvv3.setWindowHeight(285);
_pane3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pane2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button13_click() throws Exception{
_vv4();
_vvv5(_pane7);
return "";
}
public static String  _button14_click() throws Exception{
_vvv4();
return "";
}
public static String  _button15_click() throws Exception{
Object[] _tmpsel = null;
LabelWrapper _tmpsellabel = null;
_tmpsel = (Object[]) _tableview2.getItems().Get(_tableview2.getSelectedRow());
_tmpsellabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tmpsel[(int) (2)]));
_network_id = (int) (BA.ObjectToNumber(_tmpsellabel.getTag()));
if (_network_id==0) { 
_vvv6("این شبکه مسدود گردیده است",(int) (4));
if (true) return "";
 }else if(_network_id==-1) { 
_network_id = (int) (0);
_vvvv3.Msgbox2(_vvvvvvvvv3,"جهت تایید هویت و فعالسازی این شبکه لطفا عبارت "+_tmpsellabel.getText().substring((int) (1))+"@ را به شماره 1234567890 پیامک نمایید.","احراز هویت","تایید","","",anywheresoftware.b4a.keywords.Common.Null);
_vvv4();
if (true) return "";
 };
_vv4();
_vvv3();
return "";
}
public static String  _button2_click() throws Exception{
String _buttontag = "";
_buttontag = BA.ObjectToString(_button2.getTag());
switch (BA.switchObjectToInt(_buttontag,"cancel","profile","register","forgot-password","back")) {
case 0:
case 1:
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
_button1.setTag((Object)(_buttontag));
_button2.setTag((Object)("cancel"));
_button2.setText("بازگشت");
_textfield2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_buttontag.equals("register")) { 
_label1.setText("جهت عضویت در تلویون، پست الکترونیک خود را نمایید");
_button1.setText("ثبت نام");
_textfield1.setText("");
 }else {
_label1.setText("جهت بازیابی رمز عبور، پست الکترونیک خود را وارد نمایید");
_button1.setText("ارسال رمز عبور");
 };
 break;
case 4:
_vvv4();
 break;
}
;
return "";
}
public static String  _button3_click() throws Exception{
_network_id = (int) (0);
_vvv4();
return "";
}
public static String  _button4_click() throws Exception{
_vv3();
_vvv5(_pane6);
return "";
}
public static String  _button5_click() throws Exception{
Object[] _tmpsel = null;
_tmpsel = (Object[]) _tableview1.getItems().Get(_tableview1.getSelectedRow());
_event_id = (int) (BA.ObjectToNumber(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tmpsel[(int) (0)]))).getTag()));
_vv3();
_ffmpeg_updatedevicelist();
_vvv2();
return "";
}
public static String  _button6_click() throws Exception{
_event_id = (int) (0);
_vvv3();
return "";
}
public static String  _button7_click() throws Exception{
_vvv3();
return "";
}
public static String  _button8_click() throws Exception{
if (_network_id==0) { 
_vvv4();
 }else {
_vvv3();
 };
return "";
}
public static String  _button9_click() throws Exception{
_vvv5(_pane7);
return "";
}
}
