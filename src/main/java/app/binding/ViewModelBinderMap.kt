package app.binding

/**
 * The binder table: for each view model class, the factory that makes a new binder for it. The
 * application fills it at start; lists and screens look up the binder for the view model they show.
 */
class ViewModelBinderMap {
    val binders: MutableMap<Class<*>, () -> Any> = LinkedHashMap()
}
