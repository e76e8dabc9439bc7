/*
 * Wraps a single HTTP request. A caller initializes the job with its BA and then starts either a
 * form POST or a GET through httputils2service. Later the caller receives a jobdone event whose
 * sender and argument are the job itself. _complete stores the success flag, the body bytes and
 * the error text in public fields, and the event handler reads them directly or through
 * _getresponse and _getimage. The table of subs is loaded into a static map once and reused by
 * every later instance.
 */
package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflective scan of this class's subs runs only for the first job created.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("com.solvarix.televion.broadcaster", "com.solvarix.televion.broadcaster.httpjob", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public BA _targetba = null;
public byte[] _response = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
// An empty array instead of null lets _getresponse return "" and _cleanup-style reads work before
// any reply arrives.
_response = new byte[0];
return "";
}
// the job raises JobDone(job) on the BA of whoever started it
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
// The BA passed here is kept so that the completion event goes back to the caller's BA.
_targetba = _ba;
return "";
}
// a form-encoded POST of alternating key / value pairs
public String  _sendpost(String _link,String[] _keyvaluepairs) throws Exception{
StringBuilder _body = new StringBuilder();
// The i + 1 bound drops an unpaired trailing key. {"a","1","b"} posts only a=1, and URLEncoder
// writes a space as '+'.
for (int _i = 0; _i + 1 < _keyvaluepairs.length; _i += 2) {
if (_body.length() > 0) _body.append('&');
_body.append(java.net.URLEncoder.encode(_keyvaluepairs[_i], "UTF-8")).append('=').append(java.net.URLEncoder.encode(_keyvaluepairs[_i+1], "UTF-8"));
}
httputils2service._submitjob(this, httputils2service._newrequest(_link)
.header("Content-Type", "application/x-www-form-urlencoded")
.POST(java.net.http.HttpRequest.BodyPublishers.ofString(_body.toString())).build());
return "";
}
public String  _requestimage(String _link) throws Exception{
httputils2service._submitjob(this, httputils2service._newrequest(_link).GET().build());
return "";
}
public String  _getresponse() throws Exception{
return new String(_response, java.nio.charset.StandardCharsets.UTF_8);
}
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _getimage() throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _image = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_image.setObject(new javafx.scene.image.Image(new java.io.ByteArrayInputStream(_response)));
return _image;
}
public String  _complete(boolean _issuccess,byte[] _data,String _error) throws Exception{
_success = _issuccess;
_response = _data;
_errormessage = _error;
// The fields are set before the event is raised, so the handler sees the finished result.
_targetba.raiseEvent(this, "jobdone", this);
return "";
}
public String  _cleanup() throws Exception{
_response = new byte[0];
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
