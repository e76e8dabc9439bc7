package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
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

public class main extends Application {
	public static BA ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.main",
			null);
	public static int _v7;
	public static String _v0;
	public static JFX _vvvv3;
	public static Form _vvvvvvvvv3;
	public static String _televion_url;
	public static String _rtmp_ip;
	public static String _user_email;
	public static String _user_password;
	public static televionapi _vv1;
	public static int _network_id;
	public static int _event_id;
	public static Map _vvvvvvvvv2;
	public static boolean _ping_isdone;
	public static ControlsUtils _vvvvvvvvv4;
	public static JavaObject _vvvvvvvvv5;
	public static Shell _vvvvvvvvv6;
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

	public static String _process_globals() throws Exception {
		_v7 = 9;
		_v0 = vvv13(new byte[]{}, 580119);
		_vvvv3 = new JFX();
		_vvvvvvvvv3 = new Form();
		_televion_url = vvv13(new byte[]{}, 9682);
		_rtmp_ip = "";
		_user_email = "";
		_user_password = "";
		_vv1 = new televionapi();
		_network_id = 0;
		_event_id = 0;
		_vvvvvvvvv2 = new Map();
		_ping_isdone = false;
		_vvvvvvvvv4 = new ControlsUtils();
		_vvvvvvvvv5 = new JavaObject();
		_vvvvvvvvv6 = new Shell();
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

	public static void _vvv1() throws Exception {
		ResumableSub_RefreshEventLiveReport rsub = new ResumableSub_RefreshEventLiveReport(null);
		rsub.resume(ba, null);
	}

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
						parent._vv1._vvv0(_items);
						anywheresoftware.b4a.keywords.Common.WaitFor("ready", ba, this, parent._vv1);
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
						_eventreport_country = BA.ObjectToString(parent._vvvvvvvvv2.Get((Object)(_eventreport_country)));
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
						_totalviewers = (int) (_totalviewers+_eventreport_viewer);
						_totalviewers_audio = (int) (_totalviewers_audio+_eventreport_audio_only);
						_row = main._vvv7(_i,new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59540))),_eventreport_country,BA.NumberToString(_eventreport_viewer)},"");
						if (true) break;

					case 20:
						//if
						this.state = 25;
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
						parent._l5_tableview1.SetColumnWidth((int) (0),(double) (50));
						parent._l5_tableview1.SetColumnWidth((int) (1),(double) (170));
						parent._l5_tableview1.SetColumnWidth((int) (2),(double) (130));
						parent._l5_label1.setText(""+BA.NumberToString(_totalviewers)+" نفر - فقط صدا: "+BA.NumberToString(_totalviewers_audio)+"");
						if (true) break;

					case 28:
						this.state = 31;
						// 404: event not found
						main._vvv6("رویداد مورد نظر یافت نشد",(int) (4));
						if (true) break;

					case 30:
						this.state = 31;
						main._vv7();
						if (true) break;

					case 31:
						this.state = 34;
						if (true) break;

					case 33:
						this.state = 34;
						main._vvv6("خطا در ارسال اطلاعات",(int) (4));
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

	public static void _vvv2() throws Exception {
		new ResumableSub_ShowEventInfo(null).resume(ba, null);
	}
}
