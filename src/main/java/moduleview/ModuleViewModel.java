package moduleview;

import kotlin.jvm.functions.Function0;

/** The view model of the module on screen; [descriptorProvider] gives the active module's content when asked. */
public final class ModuleViewModel {
    public final Function0 descriptorProvider;

    public ModuleViewModel(Function0 descriptorProvider) {
        this.descriptorProvider = descriptorProvider;
    }
}
