package app.dependencies

class LoginStateHandler(private val outer: EntryPointDependenciesImpl) : (Boolean, String) -> Any? {
    override operator fun invoke(booleanValue: Boolean, s: String): Any? {
        return outer.createContentStack(booleanValue, s)
    }
}
