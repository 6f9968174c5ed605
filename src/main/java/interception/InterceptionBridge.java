package interception;

/**
 * The object a page's scripts reach as "interception": the web view binder adds it as a
 * JavaScript interface when the page's view model publishes one.
 */
public class InterceptionBridge {
}
