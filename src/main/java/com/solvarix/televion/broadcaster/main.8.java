package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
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
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;

public class main extends Application {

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
                    parent._vv1._vvv0(_items);
                    // resumes in state 24 once the API client raises "ready"
                    Common.WaitFor("ready", ba, this, (Object)(_vv1));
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
                    parent._label3.setText("");
                    parent._label6.setText("");
                    parent._label16.setText(parent._user_email);
                    parent._vv1._vvvv1(parent._imageview3,"");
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
                    _row = _vvv7(_mynetwork_id,new String[]{BA.ObjectToString(Common.Chr((int) (0xe0e5))),_mynetwork_title,_mynetwork_name,_mynetwork_status},"NetworkRow");
                    parent._tableview2.getItems().Add((Object)(_row));
                    if (true) break;

                case 17:
                    state = 20;
                    parent._tableview2.SetColumnWidth((int) (0),50);
                    parent._tableview2.SetColumnWidth((int) (1),270);
                    parent._tableview2.SetColumnWidth((int) (2),145);
                    parent._tableview2.SetColumnWidth((int) (3),115);
                    parent._pane2.setVisible(false);
                    parent._vvv5(parent._pane8);
                    if (true) break;

                case 19:
                    state = 20;
                    _vv7();
                    if (true) break;

                case 20:
                    state = 23;
                    if (true) break;

                case 22:
                    state = 23;
                    parent._vvv6("خطا در ارسال اطلاعات",(int) (4));
                    if (true) break;

                case 23:
                    state = -1;
                    if (true) break;

            }
        }
		}
	}
public static String _vvv5(PaneWrapper.ConcretePaneWrapper _tag) throws Exception{
		main._vvvvvvvvv3.setWindowHeight(640);
		_pane3.setVisible(true);
		_pane5.setVisible(false);
		_pane6.setVisible(false);
		_pane7.setVisible(false);
		_pane8.setVisible(false);
		_tag.setVisible(Common.True);
		return "";
	}
public static String _vvv6(String _message,int _type) throws Exception{
		_vvvvvvvvv4.ShowNotification("Televion Broadcaster",_message,_type);
		return "";
	}
public static void _splash_checkinternet() throws Exception{
ResumableSub_Splash_CheckInternet rsub = new ResumableSub_Splash_CheckInternet(null);
rsub.resume(ba, null);
}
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
                _dataversioncode = (int) (Double.parseDouble(File.ReadString(File.getDirApp()+"\\data","version.txt")));
                if (true) break;

            case 7:
                state = 8;
                _items = new Map();
                _items.Initialize();
                _items.Put((Object)("action"), (Object)("broadcaster_version_check"));
                _items.Put((Object)("appversion"), (Object)(parent._v7));
                _items.Put((Object)("dataversion"), (Object)(_dataversioncode));
                parent._vv1._vvv0(_items);
                Common.WaitFor("ready", ba, this, (Object)(_vv1));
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
                Common.Sleep(ba, this, (int) (1000));
                state = 32;
                return;
            case 32:
                state = 24;
                parent._vvvvvvvvv3.setWindowHeight(285);
                parent._pane1.setVisible(false);
                parent._pane2.setVisible(Common.True);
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
                    int response = JFX.Msgbox2(parent._vvvvvvvvv3,"لطفا نسخه جدید نرم افزار را دانلود و نصب فرمایید","بروزرسانی نرم افزار","دانلود","انصراف","",JFX.MSGBOX_WARNING);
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
                parent._vvvv3.ShowExternalDocument(BA.ObjectToString(_data.Get((Object)("link"))));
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
                parent._vvvvvvvvv3.setWindowHeight(320);
                parent._pane4.setVisible(Common.True);
                Common.Sleep(ba, this, (int) (2000));
                state = 33;
                return;
            case 33:
                state = 24;
                main._splash_checkinternet();
                if (true) break;

            case 24:
                state = 27;
                if (true) break;

            case 26:
                state = 27;
                parent._vvvvvvvvv3.setWindowHeight(320);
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
                parent._vvvvvvvvv3.setWindowHeight(320);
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
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e); }
    }
}
}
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
			_vv2(_tabpane1,(int) (3),_isstart);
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
		if (-1==_row) { 
			_button5.setEnabled(Common.False);
		}else {
			_button5.setEnabled(Common.True);
		};
		return "";
	}
public static String _tableview2_selectedrowchanged(int _row,Object[] _value) throws Exception{
		if (-1==_row) { 
			_button15.setEnabled(Common.False);
		}else {
			_button15.setEnabled(Common.True);
		};
		return "";
	}
public static Object[] _vvv7(int _tag,String[] _cols,String _event) throws Exception{
Object[] _pane = null;
LabelWrapper _label = null;
int _i = 0;
		_pane = new Object[_cols.length];
		{
			int d0 = _pane.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_pane[i0] = new Object();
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
					_label.setFont(_vvvv3.CreateMaterialIcons((float) (26)));
				}else {
					_label.setTooltipText(_cols[_i]);
				};
				_pane[_i] = _label.getObject();
			}
		};
		return _pane;
	}
public static String _textfield2_action() throws Exception{
		_button1_click();
		return "";
	}

public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main", null);

	public static int _v7 = 0;			//App version
	public static JFX _vvvv3;			//JFX
	public static Form _vvvvvvvvv3;			//Main Form

	public static String _user_email;			//User Email
	public static String _user_password;			//User Password
	public static com.solvarix.televion.broadcaster.televionapi _vv1;			//Televion API Client
	public static ControlsUtils _vvvvvvvvv4;			//ControlsUtils

	public static boolean _ffmpeg_ispreview = false;			//Is Preview
	//Panes
	public static PaneWrapper.ConcretePaneWrapper _pane1;
	public static PaneWrapper.ConcretePaneWrapper _pane2;
	public static PaneWrapper.ConcretePaneWrapper _pane3;
	public static PaneWrapper.ConcretePaneWrapper _pane4;
	public static PaneWrapper.ConcretePaneWrapper _pane5;
	public static PaneWrapper.ConcretePaneWrapper _pane6;
	public static PaneWrapper.ConcretePaneWrapper _pane7;
	public static PaneWrapper.ConcretePaneWrapper _pane8;
	//Containers
	public static TabPaneWrapper _tabpane1;
	//Labels
	public static LabelWrapper _label3;
	public static LabelWrapper _label6;
	public static LabelWrapper _label16;
	public static LabelWrapper _l5_label2;
	//Text Boxes
	public static TextInputControlWrapper.TextFieldWrapper _l3_textfield3;
	public static TextInputControlWrapper.TextFieldWrapper _l3_textfield4;
	//Checks
	public static CheckboxWrapper _l2_checkbox2;
	public static CheckboxWrapper _l2_checkbox3;
	//Combo Box
	public static ComboBoxWrapper _l4_combobox1;
	public static ComboBoxWrapper _l4_combobox2;
	public static ComboBoxWrapper _l4_combobox3;
	//Table View
	public static TableViewWrapper _tableview2;			//Networks List
	//Image View
	public static ImageViewWrapper _imageview3;
	//Button
	public static ButtonWrapper _button2;
	public static ButtonWrapper _button5;
	public static ButtonWrapper _button6;
	public static ButtonWrapper _button15;
	
	public static ButtonWrapper _l4_button1;
		public static ButtonWrapper _l4_button2;
	public static ButtonWrapper _l4_button3;
	public static ButtonWrapper _l4_button4;
	public static ButtonWrapper _l4_button5;
	public static ButtonWrapper _l4_button6;
	public static ButtonWrapper _l4_button7;
	public static ButtonWrapper _l4_button8; //Preview / Stop Button
	public static ButtonWrapper _l4_button9; //Start / Stop Button
	public static ButtonWrapper _l4_button10;
	//Timer
	public static Timer _l5_timer1;
}
