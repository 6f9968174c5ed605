package registry;

/** A registry of view bindings that can bind its views again (posted to run on the main thread). */
public interface BinderRegistry {
    void refresh();
}
