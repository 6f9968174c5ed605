/*
 * Wraps a replaceable ImmutableRenviTro and forwards every MutableUrlConfig read to it, answering
 * null, false or an empty map while there is no inner value. Changes never edit the inner object
 * in place. putParam and removeParam rebuild the URL string with Uri.Builder and parse it again
 * through createRenviTro, which hands the same three supplier lambdas to each new instance. A string
 * that fails to parse leaves the inner value null from construction on, while a failed rebuild
 * keeps the previous value.
 */
package renvitro

import android.net.Uri
import logging.Logger
import logging.loggingContext

class RenviTro(
    originalUrl: String,
    private val getAppUrl: () -> String,
    private val getBaseUrl: () -> String,
    private val getApplicationId: () -> String,
) : MutableUrlConfig {

    /**
     * This is initialised after the constructor properties, so createRenviTro already has the three
     * suppliers; null here means the original string threw while being parsed.
     */
    private var innerRenviTro: UrlConfig? = createRenviTro(originalUrl)

    override val scheme: String? get() = innerRenviTro?.scheme
    override val host: String? get() = innerRenviTro?.host

    override val authority: String? get() = innerRenviTro?.authority
    override val uri: Uri? get() = innerRenviTro?.uri
    override val rawUrl: String? get() = innerRenviTro?.rawUrl
    override val parsedUri: Uri? get() = innerRenviTro?.parsedUri
    override val path: String? get() = innerRenviTro?.path
    override val title: String? get() = innerRenviTro?.title
    override val fragment: String? get() = innerRenviTro?.fragment
    override val userInfo: String? get() = innerRenviTro?.userInfo
    override val port: String? get() = innerRenviTro?.port
    override val moduleId: String? get() = innerRenviTro?.moduleId
    override val category: String? get() = innerRenviTro?.category

    override val isRelative: Boolean get() = innerRenviTro?.isRelative ?: false
    override val isAbsolute: Boolean get() = innerRenviTro?.isAbsolute ?: false
    /**
     * With no inner value every flag reads false, so an unparsable URL reports isValid and isEmpty
     * both false.
     */
    override val isValid: Boolean get() = innerRenviTro?.isValid ?: false

    override val isHttps: Boolean get() = innerRenviTro?.isHttps ?: false
    override val isInternal: Boolean get() = innerRenviTro?.isInternal ?: false
    override val isOpaque: Boolean get() = innerRenviTro?.isOpaque ?: false
    override val isLocal: Boolean get() = innerRenviTro?.isLocal ?: false
    override val isSecure: Boolean get() = innerRenviTro?.isSecure ?: false
    override val isEmpty: Boolean get() = innerRenviTro?.isEmpty ?: false
    override val isExternal: Boolean get() = innerRenviTro?.isExternal ?: false
    override val isModuleLink: Boolean get() = innerRenviTro?.isModuleLink ?: false
    override val hasQuery: Boolean get() = innerRenviTro?.hasQuery ?: false

    override fun matchesPath(path: String?): Boolean = innerRenviTro?.matchesPath(path) ?: false

    override fun toString() = "RenviTroImpl(innerRenviTro=$innerRenviTro)"
    override fun hasParam(name: String?) = innerRenviTro?.hasParam(name) ?: false

    override fun getParam(key: String): String? = innerRenviTro?.getParam(key)

    override fun getParameters(): Map<String, List<String>> = innerRenviTro?.getParameters() ?: emptyMap()

    override fun getQueryParams(): Map<String, List<String>> = innerRenviTro?.getQueryParams() ?: emptyMap()

    // Replaces the navigation parent query parameter, keeping all other parameters.
    override fun removeParam(value: String?) {
        // The rebuild keeps only the first value of each other key, since queryParameterNames is a
        // set and getQueryParameter returns one value: a=1&a=2&_renvitro_navigationparent=x with
        // value y becomes a=1&_renvitro_navigationparent=y.
        innerRenviTro = innerRenviTro?.uri?.let { uri ->
            uri.buildUpon()?.run {
                clearQuery()
                uri.queryParameterNames.filterNot { it == "_renvitro_navigationparent" }.forEach { key ->
                    appendQueryParameter(key, uri.getQueryParameter(key))
                }
                appendQueryParameter("_renvitro_navigationparent", value)
                // A null from createRenviTro falls through to the elvis branch, so a failed rebuild
                // keeps the old inner value and only logs.
                createRenviTro(build().toString())
            }
        } ?: innerRenviTro.also { Logger.d("RenviTro was not in a valid state before attempting to replace param") }
    }

    override fun putParam(key: String, value: String?) {
        // appendQueryParameter adds a value rather than replacing one, so putParam("a", "2") on
        // ?a=1 gives ?a=1&a=2. With no inner URI, or when createRenviTro fails, the elvis branch
        // keeps the old value and logs.
        innerRenviTro = innerRenviTro?.uri?.buildUpon()?.let { builder ->
            createRenviTro(builder.appendQueryParameter(key, value).build().toString())
        } ?: innerRenviTro.also { Logger.d("RenviTro was not in a valid state before attempting to add param") }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (javaClass != other?.javaClass)
            false
        else {
            other as RenviTro
            // Equality rests only on the inner value, so two wrappers whose strings both failed to
            // parse compare equal.
            innerRenviTro == other.innerRenviTro
        }
    }

    /**
     * @param [url] the string url
     * This will attempt to create a new RenviTro based off a string passed in.
     * If the url is invalid, it'll return null
     * @return new [ImmutableRenviTro]
     */
    fun createRenviTro(
        url: String,
    ): ImmutableRenviTro? {
        return try {
            ImmutableRenviTro(
                url,
                getAppUrl,
                getBaseUrl,
                getApplicationId
            )
        } catch (throwable: Throwable) {
            val message = throwable.message ?: "Error creating RenviTro"
            // Failures are reported to Logger only when loggingContext is set; otherwise they are
            // dropped and the caller sees only null.
            if (loggingContext != null) {
                Logger.error(throwable, message)
            }
            null
        }
    }
}
