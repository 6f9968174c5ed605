package app.dependencies

import app.url.UrlCreator

class ParsedValueMapper(private val creator: UrlCreator) : (String) -> Any? {
    override operator fun invoke(value: String): Any? {
        return creator.create(value)
    }
}
