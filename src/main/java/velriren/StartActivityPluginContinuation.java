/*
 * Keeps the resumable state of PluginRenviTroContentRequestHandler.launchPlugin: the request,
 * the plugin request, a label and the last result. When resumed, it calls that method again with
 * itself.
 */
package velriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.content.ContentRequest;

import app.plugin.PluginRequest;

@DebugMetadata(c = "welbemex.kurogo.content.requesthandler.renvitro.PluginRenviTroContentRequestHandler", f = "PluginRenviTroContentRequestHandler.kt", l = {63}, m = "startActivityPlugin")
public final class StartActivityPluginContinuation extends ContinuationImpl {
    public ContentRequest contentRequest;
    public final PluginRenviTroContentRequestHandler handler;
    public int label;
    public PluginRequest plugin;
    public Object result;

    public StartActivityPluginContinuation(PluginRenviTroContentRequestHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Raises the sign bit of label and leaves its lower bits unchanged, before the method is
        // called again.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so on this path the request and plugin are available only
        // through this object's fields.
        return PluginRenviTroContentRequestHandler.launchPlugin(this.handler, null, null, this);
    }
}
