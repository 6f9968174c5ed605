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
import timber.log.Timber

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

    override fun getName(): String? = innerRenviTro?.name
    override fun getUrl(): Uri? = innerRenviTro?.url
    override fun getDescription(): String? = innerRenviTro?.description
    override fun getSource(): String? = innerRenviTro?.source
    override fun getPath2(): String? = innerRenviTro?.path2
    override fun getLinkUri(): Uri? = innerRenviTro?.linkUri
    override fun getScheme(): String? = innerRenviTro?.scheme
    override fun getFragment(): String? = innerRenviTro?.fragment
    override fun getAction(): String? = innerRenviTro?.action
    override fun getUserId(): String? = innerRenviTro?.userId
    override fun getTitle(): String? = innerRenviTro?.title
    override fun getTargetType(): String? = innerRenviTro?.targetType
    override fun getHost2(): String? = innerRenviTro?.host2

    override fun isOpenInApp(): Boolean = innerRenviTro?.isOpenInApp ?: false
    override fun isEnabled(): Boolean = innerRenviTro?.isEnabled ?: false
    override fun isEmbedded(): Boolean = innerRenviTro?.isEmbedded ?: false
    override fun isAnonymous(): Boolean = innerRenviTro?.isAnonymous ?: false
    override fun isLocal(): Boolean = innerRenviTro?.isLocal ?: false
    override fun isShared(): Boolean = innerRenviTro?.isShared ?: false
    override fun isPrivate(): Boolean = innerRenviTro?.isPrivate ?: false
    override fun isInternal(): Boolean = innerRenviTro?.isInternal ?: false
    override fun isLoggedIn(): Boolean = innerRenviTro?.isLoggedIn ?: false
    override fun isSecure(): Boolean = innerRenviTro?.isSecure ?: false
    /**
     * With no inner value every flag reads false, so an unparsable URL reports isValid and isReady
     * both false.
     */
    override fun isValid(): Boolean = innerRenviTro?.isValid ?: false
    override fun isReady(): Boolean = innerRenviTro?.isReady ?: false

    override fun isAllowedHost(host: String?): Boolean = innerRenviTro?.isAllowedHost(host) ?: false

    override fun toString() = "RenviTroImpl(innerRenviTro=$innerRenviTro)"
    override fun hasParam(name: String?) = innerRenviTro?.hasParam(name) ?: false

    override fun getParam(key: String?): String? = innerRenviTro?.getParam(key)

    override fun getHeaders(): Map<String, List<String>> = innerRenviTro?.headers ?: emptyMap()

    override fun getQueryParams(): Map<String, List<String>> = innerRenviTro?.queryParams ?: emptyMap()

    // Replaces the navigation parent query parameter, keeping all other parameters.
    override fun removeParam(value: String?) {
        // The rebuild keeps only the first value of each other key, since queryParameterNames is a
        // set and getQueryParameter returns one value: a=1&a=2&_renvitro_navigationparent=x with
        // value y becomes a=1&_renvitro_navigationparent=y.
        innerRenviTro = innerRenviTro?.linkUri?.let { uri ->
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

    override fun putParam(key: String?, value: String?) {
        // appendQueryParameter adds a value rather than replacing one, so putParam("a", "2") on
        // ?a=1 gives ?a=1&a=2. With no inner URI, or when createRenviTro fails, the elvis branch
        // keeps the old value and logs.
        innerRenviTro = innerRenviTro?.linkUri?.buildUpon()?.let { builder ->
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
            // Failures are reported to Logger only when a logging tree is planted; otherwise they are
            // dropped and the caller sees only null.
            if (Timber.treeCount > 0) {
                Logger.error(throwable, message)
            }
            null
        }
    }
}
