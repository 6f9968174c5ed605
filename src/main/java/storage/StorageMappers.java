package storage;

import app.content.PipelineState;
import module.ModuleDescriptor;

/** Maps the content's state to the module on screen. */
public final class StorageMappers {
    private StorageMappers() {
    }

    /** The module of the active tab, or null while no tab is active. */
    public static ModuleDescriptor toModuleDescriptor(PipelineState state) {
        if (state == null || state.activeIndex < 0 || state.activeIndex >= state.pipelines.size()) {
            return null;
        }
        return new ModuleDescriptor(state.pipelines.get(state.activeIndex));
    }
}
