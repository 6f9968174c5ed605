package intercept;

/**
 * The script the web view client runs in each finished page that is not the app's own: it reports
 * each form POST (target, encoding, fields, page) to the page's "interception" bridge before the
 * WebView sends it, so the post can be made as a content request with its body.
 */
public final class InterceptHeaders {
    private static final String INTERCEPT_HEADER =
            "(function () {\n"
            + "    if (window.__kgoPostIntercept || !window.interception) { return; }\n"
            + "    window.__kgoPostIntercept = true;\n"
            + "    document.addEventListener('submit', function (event) {\n"
            + "        var form = event.target;\n"
            + "        if (!form || (form.method || '').toUpperCase() !== 'POST') { return; }\n"
            + "        var fields = {};\n"
            + "        for (var i = 0; i < form.elements.length; i++) {\n"
            + "            var el = form.elements[i];\n"
            + "            if (!el.name || el.disabled || el.type === 'file') { continue; }\n"
            + "            if ((el.type === 'checkbox' || el.type === 'radio') && !el.checked) { continue; }\n"
            + "            if ((el.type === 'submit' || el.type === 'button') && el !== event.submitter) { continue; }\n"
            + "            fields[el.name] = el.value;\n"
            + "        }\n"
            + "        var action = new URL(form.getAttribute('action') || window.location.href, window.location.href).href;\n"
            + "        window.interception.onFormPost(action, form.enctype || 'application/x-www-form-urlencoded',\n"
            + "            JSON.stringify(fields), window.location.href);\n"
            + "    }, true);\n"
            + "})();";

    private InterceptHeaders() {
    }

    public static String getInterceptHeader() {
        return INTERCEPT_HEADER;
    }
}
