/* Stand-in for DSBridge's DWebView (wendu.dsbridge), written from this app's calls: the platform WebView with
   JavaScript on and one bridge object "_dsbridge". A page calls _dsbridge.call("namespace.method", argsJson), where
   argsJson is {"data": argument, "_dscbstub": "callbackName"}; the call goes to the @JavascriptInterface method of
   the object added under that namespace. A method (Object arg, CompletionHandler h) answers later through h, which
   runs window[callbackName](value) in the page (and deletes it unless it was progress data); a method (Object arg)
   answers at once, its return value going back as {"code":0,"data":value}. Unknown methods give {"code":-1}. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Makes obj's @JavascriptInterface methods callable as "namespace.method". */
    public void addJavascriptObject(Object obj, String namespace) {
        objects.put(namespace == null ? "" : namespace, obj);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace == null ? "" : namespace);
    }

    private void answer(String callback, Object value, boolean done) {
        if (callback == null) return;
        String v = value == null ? "null" : value instanceof String ? JSONObject.quote((String) value)
                : String.valueOf(JSONObject.wrap(value));
        String js = "try{window['" + callback + "'](" + v + ");"
                + (done ? "delete window['" + callback + "'];" : "") + "}catch(e){}";
        main.post(() -> evaluateJavascript(js, null));
    }

    private static String result(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (Exception e) {
            return "{\"code\":" + code + "}";
        }
    }

    public class Bridge {
        @JavascriptInterface
        public String call(String name, String argsJson) {
            int dot = name == null ? -1 : name.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = dot < 0 ? name : name.substring(dot + 1);
            Object arg = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argsJson == null ? "{}" : argsJson);
                arg = args.opt("data");
                callback = args.optString("_dscbstub", null);
            } catch (Exception ignored) {
            }
            if (target == null) return result(-1, null);
            final String cb = callback;
            try {
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                    Class<?>[] p = m.getParameterTypes();
                    if (p.length == 2 && p[1] == CompletionHandler.class) {
                        m.invoke(target, arg, new CompletionHandler<Object>() {
                            @Override
                            public void complete(Object retValue) {
                                answer(cb, retValue, true);
                            }

                            @Override
                            public void setProgressData(Object value) {
                                answer(cb, value, false);
                            }
                        });
                        return result(0, null);
                    }
                    if (p.length == 1) return result(0, m.invoke(target, arg));
                }
            } catch (Exception e) {
                return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
            return result(-1, null);
        }
    }
}
