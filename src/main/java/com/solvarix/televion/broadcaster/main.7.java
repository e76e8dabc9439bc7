package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;

public class main extends Application {
	public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main",
			null);
	public static JFX _vvvv3;
	public static String _user_email;
	public static String _user_password;
	public static televionapi _vv1;
	public static int _network_id;
	public static int _event_id;
	public static ControlsUtils _vvvvvvvvv4;
	public static boolean _ffmpeg_isstarted;
	public static PaneWrapper.ConcretePaneWrapper _pane2;
	public static PaneWrapper.ConcretePaneWrapper _pane5;
	public static PaneWrapper.ConcretePaneWrapper _pane6;
	public static TabPaneWrapper _tabpane1;
	public static LabelWrapper _label3;
	public static LabelWrapper _label6;
	public static LabelWrapper _label7;
	public static LabelWrapper _label16;
	public static TextInputControlWrapper.TextFieldWrapper _textfield3;
	public static TextInputControlWrapper.TextFieldWrapper _textfield4;
	public static TextInputControlWrapper.TextFieldWrapper _textfield5;
	public static TextInputControlWrapper.TextFieldWrapper _l2_textfield1;
	public static TextInputControlWrapper.TextFieldWrapper _l2_textfield2;
	public static TextInputControlWrapper.TextFieldWrapper _l2_textfield3;
	public static TextInputControlWrapper.TextFieldWrapper _l2_textfield4;
	public static TextInputControlWrapper.TextFieldWrapper _l3_textfield3;
	public static TextInputControlWrapper.TextFieldWrapper _l3_textfield4;
	public static CheckboxWrapper _l2_checkbox1;
	public static CheckboxWrapper _l2_checkbox2;
	public static CheckboxWrapper _l2_checkbox3;
	public static ComboBoxWrapper _l2_combobox1;
	public static ComboBoxWrapper _l4_combobox1;
	public static ComboBoxWrapper _l4_combobox2;
	public static ComboBoxWrapper _l4_combobox3;
	public static TableViewWrapper _tableview1;
	public static ImageViewWrapper _imageview3;
	public static ImageViewWrapper _l2_imageview1;
	public static ButtonWrapper _l4_button7;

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
parent._vv1._vvv0(_items);
// Resumes in state 50 once the API raises its "ready" event
anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent._vv1);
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
_vv5();
_vv2(parent._tabpane1,(int) (1),true);
parent._label7.setText(BA.ObjectToString(_data.Get((Object)("title"))));
parent._l2_textfield1.setText(BA.ObjectToString(_data.Get((Object)("title"))));
 if (true) break;

case 7:
this.state = 10;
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
parent._l2_textfield4.setText("**********");
 if (true) break;

case 13:
this.state = 14;
_event_price = (int) (BA.ObjectToNumber(_data.Get((Object)("price"))));
if (true) break;

case 14:
this.state = 19;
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
parent._vv1._vvvv1(parent._l2_imageview1,BA.ObjectToString(_data.Get((Object)("image"))));
 if (true) break;

case 30:
this.state = 33;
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
if (1== BA.ObjectToNumber(_data.Get((Object)("record_published")))) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_vv2(parent._tabpane1,(int) (2),false);
 if (true) break;

case 42:
this.state = 43;
_vv2(parent._tabpane1,(int) (2),true);
 if (true) break;

case 43:
this.state = 46;
_vvv5(parent._pane6);
 if (true) break;

case 45:
this.state = 46;
_vv7();
 if (true) break;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
_vvv6("خطا در ارسال اطلاعات",4);
 if (true) break;

case 49:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static void  _vvv3() throws Exception{
ResumableSub_ShowNetworkEvents rsub = new ResumableSub_ShowNetworkEvents(null);
rsub.resume(ba, null);
}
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
parent._vv1._vvv0(_items);
// Resumes in state 35 once the API raises its "ready" event
anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent._vv1);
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
parent._label6.setText(BA.ObjectToString(_data.Get((Object)("joined")))+" دنبال کننده");
parent._label6.setTextColor(parent._vvvv3.Colors.White);
parent._label6.setStyle("-fx-font-family:IRANYekanWeb");
parent._label3.setText(BA.ObjectToString(_data.Get((Object)("name"))));
parent._label16.setText(BA.ObjectToString(_data.Get((Object)("title"))));
parent._textfield3.setText(parent._label3.getText().substring((int) (1)));
parent._textfield4.setText(parent._label16.getText());
parent._vv1._vvvv1(parent._imageview3,BA.ObjectToString(_data.Get((Object)("image"))));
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
if (_networkevent_public == 1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_networkevent_status = "انتشار بازپخش";
 if (true) break;

case 27:
this.state = 37;
_row = _vvv7(_networkevent_id,new String[]{_networkevent_type,_networkevent_title,_networkevent_status,_networkevent_price},"EventRow");
parent._tableview1.getItems().Add((Object)(_row));
 if (true) break;

case 28:
this.state = 31;
parent._tableview1.SetColumnWidth((int) (0),50.0);
parent._tableview1.SetColumnWidth((int) (1),300.0);
parent._tableview1.SetColumnWidth((int) (2),115.0);
parent._tableview1.SetColumnWidth((int) (3),115.0);
parent._pane2.setVisible(false);
_vvv5(parent._pane5);
 if (true) break;

case 30:
this.state = 31;
_vv7();
 if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
_vvv6("خطا در ارسال اطلاعات",4);
 if (true) break;

case 34:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static void  _vvv4() throws Exception{
ResumableSub_ShowNetworks rsub = new ResumableSub_ShowNetworks(null);
rsub.resume(ba, null);
}
}
