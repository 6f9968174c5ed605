/*
 * Turns each visibility flag into a JavaScript snippet and emits that string downstream. When run,
 * the snippet dispatches a pageshow event (true) or a pagehide event (false) on window.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector

class PageVisibilityMapFlow(private val downstream: FlowCollector<String>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val eventName = if (value) "pageshow" else "pagehide"
        // The event is created so that it neither bubbles nor can be cancelled.
        val js = "var evt = document.createEvent('Event');\n" +
                "evt.initEvent('" + eventName + "', false, false);\n" +
                "window.dispatchEvent(evt);"
        downstream.emit(js)
    }
}
