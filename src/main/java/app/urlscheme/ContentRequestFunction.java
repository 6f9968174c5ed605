/*
 * A single function object whose behaviour is chosen by kind. Kind 0 starts a download for a
 * ContentRequest on a DownloadCoordinator receiver. Any other kind takes a Boolean and publishes a
 * screen type to the analytics flow of an EntryPointDependenciesImpl receiver.
 */
package app.urlscheme;

import app.content.ContentRequest;
import app.content.DownloadCoordinator;
import app.dependencies.EntryPointDependenciesImpl;
import content.viewmodel.AuthScreenType;
import content.viewmodel.ScreenTypeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRequestFunction extends FunctionReferenceImpl implements Function1 {
    public ContentRequestFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        // kind must match the receiver's type, or the cast in invoke throws ClassCastException.
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                ContentRequest request = (ContentRequest) p0;
                Intrinsics.checkNotNullParameter(request, "p0");
                return ((DownloadCoordinator) this.receiver).startDownload(request);
            default:
                boolean value = ((Boolean) p0).booleanValue();
                EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
                ScreenTypeViewModel screenTypeViewModel = null;
                // The app-lock screen is set only when the flag is false and the dependencies are
                // ready. For example, true publishes null, and false before isReady also publishes
                // null.
                if (!value && entryPointDependenciesImpl.isReady()) {
                    screenTypeViewModel = new ScreenTypeViewModel(AuthScreenType.AppLockType.INSTANCE);
                }
                entryPointDependenciesImpl.getScreenViewModel().screenType.setValue(screenTypeViewModel);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
