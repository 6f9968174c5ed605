package content.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTypeViewModel extends ViewModel {
    public final AuthScreenType type;

    public ScreenTypeViewModel() {
        this(0);
    }

    public ScreenTypeViewModel(AuthScreenType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public ScreenTypeViewModel(int i) {
        this(AuthScreenType.DefaultType.INSTANCE);
    }
}
