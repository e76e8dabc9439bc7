/*
 * Keeps one HttpClient for all jobs and sends each job's request asynchronously, then hands the
 * outcome back to the job on the JavaFX thread.
 */
package com.solvarix.televion.broadcaster;

import anywheresoftware.b4a.BA;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import javafx.application.Platform;

public class httputils2service {
public static HttpClient _hc = null;
public static String  _process_globals() throws Exception{
// the HTTP client shared by every job
_hc = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).followRedirects(HttpClient.Redirect.NORMAL).build();
return "";
}
public static HttpRequest.Builder  _newrequest(String _link) throws Exception{
return HttpRequest.newBuilder(java.net.URI.create(_link)).timeout(Duration.ofSeconds(30));
}
// sends the request in the background; the job completes on the JavaFX thread
public static void  _submitjob(final httpjob _job,HttpRequest _request) throws Exception{
// whenComplete runs on a client thread, so runLater moves _complete onto the JavaFX thread. A
// status counts as success when status / 100 is 2: 204 gives 2, while 404 gives 4 and its body
// becomes the error text.
_hc.sendAsync(_request, HttpResponse.BodyHandlers.ofByteArray()).whenComplete((_res, _err) -> Platform.runLater(() -> {
try {
if (_err != null)
_job._complete(false, new byte[0], _err.toString());
else
_job._complete(_res.statusCode() / 100 == 2, _res.body(), _res.statusCode() / 100 == 2 ? "" : new String(_res.body(), java.nio.charset.StandardCharsets.UTF_8));
} catch (Exception e) {
BA.printException(e, true);
}
}));
}
}
