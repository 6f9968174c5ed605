/*
 * A function object with two behaviours chosen by kind. Kind 0 passes a Continuation to an
 * ActivityLifecycleMonitor receiver's getActivity. Any other kind turns a LoginRedirect into a
 * content request for its login URL and sends it to whichever presenter currently holds content.
 */
package app.urlscheme;

import app.activity.ActivityLifecycleMonitor;
import app.content.ContentPipelineController;
import app.content.ContentRequest;
import app.dependencies.EntryPointDependenciesImpl;
import app.network.HttpRequestParams;
import app.network.LoginRedirect;
import renvitro.RenviTro;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRequestDispatchFunction extends FunctionReferenceImpl implements Function1 {
    public ContentRequestDispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        // kind must match the receiver's type, or the casts in invoke throw ClassCastException.
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Continuation continuation = (Continuation) p0;
                return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
            default:
                LoginRedirect redirect = (LoginRedirect) p0;
                Intrinsics.checkNotNullParameter(redirect, "p0");
                EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
                entryPointDependenciesImpl.getClass();
                RenviTro loginUrl = redirect.loginUrl;
                String rawUrl = loginUrl.getUrl() != null ? loginUrl.getUrl().toString() : null;
                // A login URL without a raw form makes checkNotNull throw here, before any request
                // is built.
                Intrinsics.checkNotNull(rawUrl);
                // 124 marks the omitted arguments as defaults, so only the URL and the request
                // params are set.
                HttpRequestParams requestParams = new HttpRequestParams(rawUrl, "GET", null, false, null);
                ContentRequest contentRequest = new ContentRequest(loginUrl, requestParams, null, null, null, 124);
                // Order of preference: the content presenter if it has current content, then the
                // internal login presenter, and only when neither has any, the pipeline controller
                // with the presenter view.
                if (entryPointDependenciesImpl.getContentPresenter().current != null) {
                    entryPointDependenciesImpl.getContentPresenter().requestContent(contentRequest);
                } else if (entryPointDependenciesImpl.getModalPresenter().current != null) {
                    entryPointDependenciesImpl.getModalPresenter().requestContent(contentRequest);
                } else {
                    ContentPipelineController.addContentRequest(entryPointDependenciesImpl.getContentPresenterView(), contentRequest);
                }
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
