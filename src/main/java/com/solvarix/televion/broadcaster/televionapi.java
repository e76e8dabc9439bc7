/*
 * Wraps calls to a server's API endpoint for a B4J program. `_initialize` stores the endpoint URL,
 * which is the server plus "/api/api.php", and the object that receives callbacks, so it must run
 * before any request. `_getjsonresponse` and `_sendrequest` flatten a Map into alternating
 * key/value strings, POST them through an httpjob and suspend on "jobdone". `_getjsonresponse`
 * then parses the JSON reply and calls "Ready" on the callback object; `_sendrequest` discards the
 * reply and retries after an error. `_loadimagefromurl` downloads an image into an ImageView, and
 * each asynchronous method is a resumable state machine that returns at every wait.
 */
package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class televionapi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance: filled by reflection on the first initialization, then
     * reused for each later instance's ba.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second `_initialize` on the same instance keeps its ba but still reruns class_globals,
        // which resets the URL and callback before `_initialize` assigns them again.
        if (ba == null) {
            ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.televionapi", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is invoked reflectively; otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", televionapi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX jfx = null;
/**
 * Stays empty until `_initialize`, so a request made earlier posts to an empty URL.
 */
public String _serverurl = "";
/**
 * Receives "Ready" from `_getjsonresponse`; it is a bare Object until `_initialize` replaces it.
 */
public Object _callbackmodule = null;
public com.solvarix.televion.broadcaster.main _main = null;
public com.solvarix.televion.broadcaster.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
jfx = new anywheresoftware.b4j.objects.JFX();
_serverurl = "";
_callbackmodule = new Object();
return "";
}
/**
 * Returns to the caller at the first wait; the outcome arrives later through the callback's Ready
 * sub, not as a return value.
 */
public void  _getjsonresponse(final anywheresoftware.b4a.objects.collections.Map _parameters) throws Exception{
ResumableSub_GetJsonResponse rsub = new ResumableSub_GetJsonResponse(this,_parameters);
rsub.resume(ba, null);
}
public static class ResumableSub_GetJsonResponse extends BA.ResumableSub {
public ResumableSub_GetJsonResponse(com.solvarix.televion.broadcaster.televionapi parent,anywheresoftware.b4a.objects.collections.Map _parameters) {
this.parent = parent;
this._parameters = _parameters;
}
com.solvarix.televion.broadcaster.televionapi parent;
anywheresoftware.b4a.objects.collections.Map _parameters;
String[] _items = null;
int _j = 0;
int _i = 0;
com.solvarix.televion.broadcaster.httpjob _httpclient = null;
anywheresoftware.b4j.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _responsemap = null;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; control leaves only at state
    // -1 or at a suspending return.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
// From here until catchState is reset, any exception sends control to state 13.
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
// the parameters are sent as alternating key / value pairs
_items = new String[_parameters.getSize()*2];
// Two map entries give a four-slot array laid out as {key0, value0, key1, value1}.
java.util.Arrays.fill(_items,BA.ObjectToString(""));
_j = (int) (0);
if (true) break;

case 4:
this.state = 7;
step4 = 1;
// An empty map gives a limit of -1, so the loop body never runs and an empty array is posted.
limit4 = (int) (_parameters.getSize()-1);
_i = (int) (0) ;
this.state = 15;
if (true) break;

case 6:
this.state = 16;
_items[_j] = BA.ObjectToString(_parameters.GetKeyAt(_i));
_items[_j+(int) (1)] = BA.ObjectToString(_parameters.GetValueAt(_i));
// Advancing by 2 puts entry i at slots 2i and 2i+1.
_j = (int) (_j+2);
 if (true) break;

case 7:
this.state = 8;
_httpclient = new com.solvarix.televion.broadcaster.httpjob();
_httpclient._initialize(ba,"",parent);
_httpclient._sendpost(parent._serverurl,_items);
// The state after the return is 17, so resuming continues there with result[0] holding the
// finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _httpclient);
this.state = 17;
return;
case 17:
this.state = 8;
_httpclient = (com.solvarix.televion.broadcaster.httpjob) result[0];
;
_json = new anywheresoftware.b4j.objects.collections.JSONParser();
// Starts as an empty map, so a failed job still hands Ready an empty map rather than the parsed
// reply.
_responsemap = new anywheresoftware.b4a.objects.collections.Map();
_responsemap.Initialize();
if (true) break;

case 8:
this.state = 11;
if (_httpclient._success) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_json.Initialize(_httpclient._getresponse());
// The reply must be a top-level JSON object; a parse error is caught and handled by state 13.
_responsemap = _json.NextObject();
 if (true) break;

case 11:
this.state = 14;
// Ready gets the job's success flag and the response map.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._callbackmodule,"Ready",(Object)(_httpclient._success),(Object)(_responsemap));
_httpclient._cleanup();
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
// On any exception Ready gets False and Null; the null check covers failures that occur before the
// job is created.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._callbackmodule,"Ready",(Object)(anywheresoftware.b4a.keywords.Common.False),anywheresoftware.b4a.keywords.Common.Null);
if (_httpclient != null) _httpclient._cleanup();
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 15:
this.state = 7;
// Runs the body while i is within the limit; once past it, control moves to state 7 and the
// request is sent.
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 6;
if (true) break;

case 16:
this.state = 15;
_i = (int) (_i + step4) ;
if (true) break;
    }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates; otherwise
            // the handler state runs and the exception is recorded.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
public void  _jobdone(com.solvarix.televion.broadcaster.httpjob _j) throws Exception{
}
/**
 * A server value of "X" yields an endpoint of "X/api/api.php".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cmodule,String _server) throws Exception{
innerInitialize(_ba);
_serverurl = _server+"/api/api.php";
_callbackmodule = _cmodule;
return "";
}
/**
 * Fire and forget: nothing is returned, failures are only logged, and an empty URL clears the
 * view.
 */
public void  _loadimagefromurl(final anywheresoftware.b4j.objects.ImageViewWrapper _image_view,final String _image_url) throws Exception{
ResumableSub_LoadImageFromURL rsub = new ResumableSub_LoadImageFromURL(this,_image_view,_image_url);
rsub.resume(ba, null);
}
public static class ResumableSub_LoadImageFromURL extends BA.ResumableSub {
public ResumableSub_LoadImageFromURL(com.solvarix.televion.broadcaster.televionapi parent,anywheresoftware.b4j.objects.ImageViewWrapper _image_view,String _image_url) {
this.parent = parent;
this._image_view = _image_view;
this._image_url = _image_url;
}
com.solvarix.televion.broadcaster.televionapi parent;
anywheresoftware.b4j.objects.ImageViewWrapper _image_view;
String _image_url;
com.solvarix.televion.broadcaster.httpjob _httpclient = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _image_response = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
if (true) break;

case 4:
// an empty URL clears the image view
this.state = 13;
// A non-empty URL starts a download; an empty one goes to state 12.
if (_image_url.equals("") == false) { 
this.state = 6;
;}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
_httpclient = new com.solvarix.televion.broadcaster.httpjob();
_httpclient._initialize(ba,"",parent);
_httpclient._requestimage(_image_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _httpclient);
this.state = 17;
return;
case 17:
this.state = 7;
_httpclient = (com.solvarix.televion.broadcaster.httpjob) result[0];
;
// A fresh wrapper; when the job failed, this unfilled wrapper is what gets passed to SetImage.
_image_response = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
if (true) break;

case 7:
this.state = 10;
if (_httpclient._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_image_response = _httpclient._getimage();
 if (true) break;

case 10:
this.state = 13;
_image_view.SetImage((javafx.scene.image.Image)(_image_response.getObject()));
// The job is released only after its image has been applied to the view.
_httpclient._cleanup();
 if (true) break;

case 12:
this.state = 13;
_image_view.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
// On error the view is left as it was and only a log line is written.
anywheresoftware.b4a.keywords.Common.Log("Error In Download Image");
if (_httpclient != null) _httpclient._cleanup();
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Posts the map and delivers no response to any caller or callback.
 */
public void  _sendrequest(final anywheresoftware.b4a.objects.collections.Map _parameters) throws Exception{
ResumableSub_SendRequest rsub = new ResumableSub_SendRequest(this,_parameters);
rsub.resume(ba, null);
}
public static class ResumableSub_SendRequest extends BA.ResumableSub {
public ResumableSub_SendRequest(com.solvarix.televion.broadcaster.televionapi parent,anywheresoftware.b4a.objects.collections.Map _parameters) {
this.parent = parent;
this._parameters = _parameters;
}
com.solvarix.televion.broadcaster.televionapi parent;
anywheresoftware.b4a.objects.collections.Map _parameters;
String[] _items = null;
int _j = 0;
int _i = 0;
com.solvarix.televion.broadcaster.httpjob _httpclient = null;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// the parameters are sent as alternating key / value pairs
_items = new String[_parameters.getSize()*2];
java.util.Arrays.fill(_items,BA.ObjectToString(""));
_j = (int) (0);
if (true) break;

case 4:
this.state = 7;
step4 = 1;
limit4 = (int) (_parameters.getSize()-1);
_i = (int) (0) ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
_items[_j] = BA.ObjectToString(_parameters.GetKeyAt(_i));
_items[_j+(int) (1)] = BA.ObjectToString(_parameters.GetValueAt(_i));
_j = (int) (_j+2);
 if (true) break;

case 7:
this.state = 10;
_httpclient = new com.solvarix.televion.broadcaster.httpjob();
_httpclient._initialize(ba,"",parent);
_httpclient._sendpost(parent._serverurl,_items);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _httpclient);
this.state = 13;
return;
case 13:
this.state = 10;
_httpclient = (com.solvarix.televion.broadcaster.httpjob) result[0];
;
// The job's success flag is not examined here; the reply is dropped.
_httpclient._cleanup();
 if (true) break;

case 9:
this.state = 10;
// Cleared before sleeping, so an exception inside the handler propagates instead of looping back
// to it.
this.catchState = 0;
// Waits 10000 ms (10 s), then resumes at state 14; each new error schedules another attempt, with
// no retry limit in this code.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10000));
this.state = 14;
return;
case 14:
this.state = 10;
;
// retry after an error
parent._sendrequest(_parameters);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 11:
this.state = 7;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = (int) (_i + step4) ;
if (true) break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
}
}
}
/**
 * Stores the sender and reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
