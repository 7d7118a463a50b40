// Stands in for the device's browser engine behind the app's WebViews (test scope): it loads what
// the app asks a WebView to load from the stand-in server over plain HTTP (no rendering, no
// script engine), hands each navigation and redirect to the app's WebViewClient as a WebView
// would (shouldOverrideUrlLoading, onPageStarted, onReceivedError, onPageFinished), keeps the
// page's text and links for the screen and the fingers, and calls the JavaScript interface the app
// registered where the page's script would (an element's data-js-call/data-js-arg when the page
// loads, a JSInterface.method('arg') onclick when it is tapped), on a bridge thread.
package stand.device;

import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Browser {

    private Browser() {
    }

    /** What the app asked a WebView to load; played on the main thread when the device settles. */
    private static final class Load {
        final WebView view;
        final String url;
        final Map<String, String> headers;
        final String data, baseUrl;
        final boolean history;

        Load(WebView view, String url, Map<String, String> headers, String data, String baseUrl, boolean history) {
            this.view = view;
            this.url = url;
            this.headers = headers;
            this.data = data;
            this.baseUrl = baseUrl;
            this.history = history;
        }
    }

    /** A loaded page: its address, title, the lines it shows and what a finger can use on it. */
    static final class Page {
        final String url;
        final int status;
        final String title;
        final Document doc;
        final List<String> lines = new ArrayList<>();
        final List<Element> actions = new ArrayList<>();
        final Map<String, String> typed = new LinkedHashMap<>();

        Page(String url, int status, Document doc) {
            this.url = url;
            this.status = status;
            this.doc = doc;
            this.title = doc == null ? "" : doc.title();
            if (doc != null) collect(doc.body());
        }

        private void collect(Element e) {
            if (e == null) return;
            String tag = e.tagName();
            if (tag.equals("script") || tag.equals("style") || tag.equals("head")) return;
            if (isAction(e)) {
                actions.add(e);
                lines.add(describe(e));
                return;
            }
            StringBuilder own = new StringBuilder();
            for (Node n : e.childNodes()) if (n instanceof TextNode) own.append(((TextNode) n).text());
            if (!own.toString().trim().isEmpty()) lines.add(own.toString().trim());
            for (Element child : e.children()) collect(child);
        }

        static boolean isAction(Element e) {
            String tag = e.tagName();
            return tag.equals("a") || tag.equals("button") || tag.equals("input") || tag.equals("select") || tag.equals("textarea");
        }

        String describe(Element e) {
            String id = e.id().isEmpty() ? e.attr("name") : e.id();
            String kind = e.tagName().equals("a") ? "link" : e.tagName().equals("button") ? "button" : "field";
            String text = kind.equals("field") ? typed.getOrDefault(e.attr("name"), e.attr("value")) : e.text();
            return "[" + kind + (id.isEmpty() ? "" : " #" + id) + "] " + text;
        }
    }

    private static final List<Load> pending = new ArrayList<>();
    private static final Map<WebView, Page> pages = new WeakHashMap<>();

    /** The page a WebView shows, or null. */
    static Page page(WebView view) {
        return pages.get(view);
    }

    static boolean hasPending() {
        return !pending.isEmpty();
    }

    /** The WebView side of the engine: it takes the app's loads and queues them. */
    @Implements(WebView.class)
    public static class Engine extends ShadowWebView {
        @RealObject
        WebView realView;
        final Map<String, Object> interfaces = new LinkedHashMap<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            super.loadUrl(url, additionalHttpHeaders);
            pending.add(new Load(realView, url, additionalHttpHeaders, null, null, false));
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            // historyUrl is ignored in this stub, while a real WebView records it as the history
            // entry for the loaded data.
            pending.add(new Load(realView, baseUrl == null ? "about:blank" : baseUrl, null, data, baseUrl, false));
        }

        @Implementation
        @Override
        protected void loadData(String data, String mimeType, String encoding) {
            super.loadData(data, mimeType, encoding);
            String text = "base64".equals(encoding) ? new String(java.util.Base64.getDecoder().decode(data), StandardCharsets.UTF_8) : data;
            // A real WebView shows loadData content under a data: URL and percent-decodes data
            // that is not base64. This stub records the load as about:blank and uses the text as
            // given.
            pending.add(new Load(realView, "about:blank", null, text, null, false));
        }

        @Implementation
        @Override
        protected void reload() {
            super.reload();
            Page p = pages.get(realView);
            // Only pages with an http address are reloaded here. A real WebView also reloads
            // content shown through loadData or loadDataWithBaseURL.
            if (p != null && p.url.startsWith("http")) pending.add(new Load(realView, p.url, getLastAdditionalHttpHeaders(), null, null, true));
        }

        @Implementation
        @Override
        protected void goBack() {
            boolean could = canGoBack();
            super.goBack();
            if (could && getUrl() != null) pending.add(new Load(realView, getUrl(), null, null, null, true));
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
            super.evaluateJavascript(script, resultCallback);
            pending.add(new Load(realView, "javascript:" + Uri.encode(script), null, null, null, false));
            // The callback always receives "null" in this stub, where a real WebView passes the
            // script's result encoded as JSON.
            if (resultCallback != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> resultCallback.onReceiveValue("null"));
        }

        @Implementation
        @Override
        protected void addJavascriptInterface(Object object, String name) {
            super.addJavascriptInterface(object, name);
            // In this stub the object can be called on the page already shown. A real WebView
            // exposes an added interface only after the page is next loaded.
            interfaces.put(name, object);
        }

        @Implementation
        @Override
        protected void removeJavascriptInterface(String name) {
            super.removeJavascriptInterface(name);
            // Removal takes effect at once here. A real WebView keeps the object available to the
            // current page until it is next loaded.
            interfaces.remove(name);
        }

        void showing(String url, boolean history) {
            ReflectionHelpers.setField(ShadowWebView.class, this, "originalUrl", url);
            if (!history) pushEntryToHistory(url);
        }
    }

    /** Plays every queued load (main thread); true if any was played. */
    static boolean pump(Out out) {
        boolean any = false;
        while (!pending.isEmpty()) {
            Load l = pending.remove(0);
            any = true;
            if (l.url != null && l.url.regionMatches(true, 0, "javascript:", 0, 11)) {
                // A script for the page already shown: only an interface call can be played.
                if (!callScript(l.view, Uri.decode(l.url.substring(11)), out)) out.note("a script the device cannot run: " + l.url);
            } else if (l.data != null) {
                Document doc = Jsoup.parse(l.data, l.baseUrl == null ? "" : l.baseUrl);
                start(l.view, l.url);
                finish(l.view, new Page(l.url, 200, doc), l.history, out);
            } else {
                navigate(l.view, l.url, l.headers, false, false, l.history, out);
            }
        }
        return any;
    }

    /** A finger on a page element: follow a link, submit a form, or run its onclick interface call. */
    static String tap(WebView view, Element e, Out out) {
        Page p = pages.get(view);
        String onclick = e.attr("onclick");
        if (!onclick.isEmpty()) {
            return callScript(view, onclick, out) ? null : "the page's script does nothing a device without a script engine can play: " + onclick;
        }
        if (e.tagName().equals("a") && !e.attr("href").isEmpty()) {
            navigate(view, e.absUrl("href").isEmpty() ? e.attr("href") : e.absUrl("href"), null, true, false, false, out);
            return null;
        }
        Element form = e.closest("form");
        if (form != null && p != null) {
            String action = form.absUrl("action").isEmpty() ? p.url : form.absUrl("action");
            // Every form is sent as a GET query in this stub. A real WebView honours method="post"
            // and sends the fields as a POST body.
            Uri.Builder b = Uri.parse(action).buildUpon().clearQuery();
            for (Element in : form.select("input[name], textarea[name], select[name]")) {
                b.appendQueryParameter(in.attr("name"), p.typed.getOrDefault(in.attr("name"), in.attr("value")));
            }
            navigate(view, b.build().toString(), null, true, false, false, out);
            return null;
        }
        return "nothing happens when that element is tapped";
    }

    static void type(WebView view, Element e, String text) {
        Page p = pages.get(view);
        if (p != null) p.typed.put(e.attr("name").isEmpty() ? e.id() : e.attr("name"), text);
    }

    // ------------------------------------------------------------------ navigation

    private static void navigate(WebView view, String url, Map<String, String> headers, boolean gesture, boolean redirect, boolean history, Out out) {
        WebViewClient client = engine(view).getWebViewClient();
        for (int hops = 0; hops < 20; hops++) {
            if ((gesture || redirect) && client != null && client.shouldOverrideUrlLoading(view, request(url, gesture, redirect, headers))) {
                return;
            }
            start(view, url);
            String scheme = Uri.parse(url).getScheme();
            if ("about".equalsIgnoreCase(scheme)) {
                finish(view, new Page(url, 200, Jsoup.parse("")), history, out);
                return;
            }
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                error(view, url, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME", headers);
                pages.put(view, new Page(url, 0, null));
                if (client != null) client.onPageFinished(view, url);
                return;
            }
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setConnectTimeout(5000);
                c.setReadTimeout(15000);
                // The WebSettings user agent is not consulted here. A real WebView sends the
                // string the app set with setUserAgentString.
                c.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 15; device stand-in) Version/4.0");
                if (headers != null) headers.forEach(c::setRequestProperty);
                int status = c.getResponseCode();
                String location = c.getHeaderField("Location");
                if (status >= 300 && status < 400 && location != null) {
                    url = location.matches("^[A-Za-z][A-Za-z0-9+.-]*:.*") ? location : java.net.URI.create(url).resolve(location).toString();
                    headers = null;
                    redirect = true;
                    gesture = false;
                    continue;
                }
                InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                byte[] body = in == null ? new byte[0] : readAll(in);
                String type = c.getContentType() == null ? "text/html" : c.getContentType();
                if (status >= 400 && client != null) {
                    // The reason phrase, the fixed utf-8 encoding and the empty header map are
                    // made up by this stub. A real WebView passes the server's own response
                    // details.
                    client.onReceivedHttpError(view, request(url, gesture, redirect, headers),
                            new WebResourceResponse(type, "utf-8", status, "HTTP " + status, Collections.emptyMap(), new ByteArrayInputStream(body)));
                }
                // The body is always decoded as UTF-8 here, ignoring any charset in Content-Type,
                // which a real WebView honours.
                Document doc = type.startsWith("text/") || type.contains("html") ? Jsoup.parse(new String(body, StandardCharsets.UTF_8), url) : null;
                finish(view, new Page(url, status, doc), history, out);
            } catch (IOException e) {
                error(view, url, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED (" + e.getMessage() + ")", headers);
                pages.put(view, new Page(url, 0, null));
                if (client != null) client.onPageFinished(view, url);
            } finally {
                if (c != null) c.disconnect();
            }
            return;
        }
        out.note("the page redirects too many times: " + url);
    }

    private static void start(WebView view, String url) {
        WebViewClient client = engine(view).getWebViewClient();
        if (client != null) client.onPageStarted(view, url, null);
    }

    private static void finish(WebView view, Page page, boolean history, Out out) {
        Engine engine = engine(view);
        pages.put(view, page);
        engine.showing(page.url, history);
        WebChromeClient chrome = engine.getWebChromeClient();
        if (chrome != null) {
            // Progress jumps straight to 100 in this stub, while a real WebView also reports
            // intermediate values as the page loads.
            chrome.onProgressChanged(view, 100);
            if (!page.title.isEmpty()) chrome.onReceivedTitle(view, page.title);
        }
        WebViewClient client = engine.getWebViewClient();
        if (client != null) client.onPageFinished(view, page.url);
        // What the page's script does when it loads: the calls its elements name.
        if (page.doc != null && view.getSettings().getJavaScriptEnabled()) {
            for (Element e : page.doc.select("[data-js-call]")) {
                List<Object> args = new ArrayList<>();
                if (e.hasAttr("data-js-arg")) args.add(e.attr("data-js-arg"));
                if (!bridge(view, null, e.attr("data-js-call"), args, out)) {
                    out.note("the page calls " + e.attr("data-js-call") + ", which the app did not give it");
                }
            }
        }
    }

    private static void error(WebView view, String url, int code, String description, Map<String, String> headers) {
        WebViewClient client = engine(view).getWebViewClient();
        if (client == null) return;
        client.onReceivedError(view, request(url, false, false, headers), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return description;
            }
        });
    }

    // ------------------------------------------------------------------ the page's script

    private static final Pattern CALL = Pattern.compile("^\\s*(?:window\\.)?(\\w+)\\.(\\w+)\\((.*)\\)\\s*;?\\s*$", Pattern.DOTALL);
    private static final Pattern ARG = Pattern.compile("\\s*('([^']*)'|\"([^\"]*)\"|(-?\\d+(?:\\.\\d+)?)|(true|false|null))\\s*(,|$)");

    /** Plays an onclick of the form Name.method('arg', 2, true); false if it is not one. */
    private static boolean callScript(WebView view, String script, Out out) {
        Matcher m = CALL.matcher(script);
        if (!m.matches() || !view.getSettings().getJavaScriptEnabled()) return false;
        List<Object> args = new ArrayList<>();
        Matcher a = ARG.matcher(m.group(3));
        int at = 0;
        while (at < m.group(3).length() && a.find(at) && a.start() == at) {
            if (a.group(2) != null) args.add(a.group(2));
            else if (a.group(3) != null) args.add(a.group(3));
            else if (a.group(4) != null) args.add(Double.valueOf(a.group(4)));
            else args.add("null".equals(a.group(5)) ? null : Boolean.valueOf(a.group(5)));
            at = a.end();
            if (a.group(6).isEmpty()) break;
        }
        return bridge(view, m.group(1), m.group(2), args, out);
    }

    /**
     * Calls a @JavascriptInterface method of the object the app registered (under the given name,
     * or any that has the method), on a bridge thread as a WebView does, and waits for it.
     */
    private static boolean bridge(WebView view, String name, String method, List<Object> args, Out out) {
        Engine engine = engine(view);
        for (Map.Entry<String, Object> entry : engine.interfaces.entrySet()) {
            if (name != null && !name.equals(entry.getKey())) continue;
            Object target = entry.getValue();
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(method) || m.getParameterCount() != args.size() || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                m.setAccessible(true);
                Object[] values = new Object[args.size()];
                Class<?>[] types = m.getParameterTypes();
                for (int i = 0; i < values.length; i++) values[i] = convert(args.get(i), types[i]);
                Throwable[] failure = new Throwable[1];
                Thread bridge = new Thread(() -> {
                    try {
                        m.invoke(target, values);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        failure[0] = e.getCause();
                    } catch (ReflectiveOperationException e) {
                        failure[0] = e;
                    }
                }, "JavaBridge");
                bridge.start();
                try {
                    // A call still running after 10 seconds is left running and counted as played.
                    // In a real WebView, the page's script waits for the interface call however
                    // long it takes.
                    bridge.join(10_000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (failure[0] != null) out.note("the page's call " + entry.getKey() + "." + method + " failed in the app: " + failure[0]);
                return true;
            }
        }
        return false;
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) return type.isPrimitive() ? (type == boolean.class ? Boolean.FALSE : 0) : null;
        if (type == String.class) return v instanceof Double && ((Double) v) % 1 == 0 ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
        if (v instanceof Double) {
            double d = (Double) v;
            if (type == int.class || type == Integer.class) return (int) d;
            if (type == long.class || type == Long.class) return (long) d;
            if (type == float.class || type == Float.class) return (float) d;
            return d;
        }
        if (type == boolean.class || type == Boolean.class) return v instanceof Boolean ? v : Boolean.valueOf(String.valueOf(v));
        return v;
    }

    // ------------------------------------------------------------------ helpers

    static Engine engine(WebView view) {
        return (Engine) Shadow.extract(view);
    }

    private static WebResourceRequest request(String url, boolean gesture, boolean redirect, Map<String, String> headers) {
        Uri uri = Uri.parse(url);
        Map<String, String> h = headers == null ? Collections.emptyMap() : headers;
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return uri;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return redirect;
            }

            @Override
            public boolean hasGesture() {
                return gesture;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return h;
            }
        };
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
