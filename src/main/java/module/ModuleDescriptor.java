package module;

/** A module on screen: [payload] is the content pipeline of its tab. */
public final class ModuleDescriptor {
    public final Object payload;

    public ModuleDescriptor(Object payload) {
        this.payload = payload;
    }
}
