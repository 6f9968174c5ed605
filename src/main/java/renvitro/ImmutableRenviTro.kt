/*
 * Turns a link string into a resolved Uri, a link type and three groups of query parameters, then
 * answers UrlConfig queries from them. The init block resolves relative links against the base
 * URL, moves app-scheme or "kgo" web and api links onto the web base URL, and sorts query pairs
 * into internal, external and combined maps. When no type was given, it infers one from the scheme
 * or path. Getters rebuild URIs on demand through buildUri from absoluteUri plus one parameter
 * map, with value-less names placed in front. Equality compares three of these rebuilt URI
 * strings.
 */
package renvitro

import okhttp3.HttpUrl.Companion.toHttpUrl
import android.net.Uri
import android.net.UrlQuerySanitizer
import app.auth.LoginPath

/**
 * All provider calls happen inside init, so the values they return during construction decide
 * resolution, and later changes to what they return are not seen.
 */
class ImmutableRenviTro(
    private val originalUrl: String,
    private val baseUrlProvider: () -> String?,
    private val webBaseUrlProvider: () -> String?,
    private val schemeProvider: () -> String?
) : UrlConfig {
    /**
     * Assigned only in init, on every _renvitro_navigationparent pair, so the last occurrence in
     * the query wins, while the maps keep only the first.
     */
    private var navigationParent: String? = null
    private val absoluteUri: Uri
    private val type: String
    /**
     * Names of query pairs whose parsed value is null, in query order; duplicates are kept because
     * they are added directly rather than through addParam.
     */
    private val unregisteredParams: MutableList<String>
    /**
     * Pairs whose names contain _kgologin_ or _renvitro_, apart from the exclusions checked in
     * init, plus the final type under _renvitro_type.
     */
    private val internalParams: MutableMap<String, MutableList<String>>
    private val externalParams: MutableMap<String, MutableList<String>>
    /**
     * Every valued pair in encounter order, plus the final type; linked maps keep that order when
     * URIs are rebuilt.
     */
    private val allParams: MutableMap<String, MutableList<String>>

    override fun getName(): String =
         linkUri.toString()
    /**
     * Ready links drop the internal parameters from the visible URL; all others carry every
     * parameter.
     */
    override fun getUrl(): Uri =
         if (isReady) {
            buildUri(absoluteUri, externalParams)
        } else {
            buildUri(absoluteUri, allParams)
        }
    override fun isOpenInApp(): Boolean =
         type == "native_app"
    override fun getTargetType(): String? =
         internalParams["_renvitro_nativetab"]?.firstOrNull()
    override fun isInternal(): Boolean =
         internalParams.containsKey("_renvitro_nativeplugin")

    override fun isAllowedHost(key: String): Boolean {
        return allParams.containsKey(key) || unregisteredParams.contains(key)
    }

    override fun getPath2(): String =
         originalUrl
    override fun getScheme(): String =
         type
    override fun getHost2(): String? =
         internalParams["_renvitro_nativeplugin"]?.firstOrNull()
    override fun getQueryParams(): Map<String, List<String>> =
         allParams
    override fun getFragment(): String? =
         absoluteUri.scheme
    override fun getTitle(): String? =
         navigationParent
    override fun getDescription(): String =
         url.toString()
    override fun isSecure(): Boolean =
         !isLoggedIn && navigationParent?.let { Uri.parse(it).let { uri -> uri.isAbsolute && uri.isHierarchical } } == true
    override fun isEnabled(): Boolean =
         type in setOf("phone", "email", "sms")
    override fun getAction(): String? =
         linkUri.host
    override fun isShared(): Boolean =
         isAllowedHost("_renvitro_download")
    override fun isPrivate(): Boolean =
         internalParams["_renvitro_siteswitch"]?.takeUnless(Collection<*>::isEmpty)?.let { type == "app" || type == "site" } == true
    override fun isLoggedIn(): Boolean =
         navigationParent in UrlConfig.Constants.TARGET_TYPES
    override fun getUserId(): String? =
         linkUri.path
    /**
     * name is the link URI with all parameters, so this checks that URI's scheme.
     */
    override fun isLocal(): Boolean =
         Uri.parse(name).scheme == "intent"
    override fun isAnonymous(): Boolean =
         absoluteUri.scheme?.contains("http") == true
    override fun getSource(): String =
         buildUri(absoluteUri, internalParams).toString()
    override fun isEmbedded(): Boolean =
         type == "external"
    override fun getHeaders(): Map<String, List<String>> =
         internalParams

    override fun getParam(key: String): String? =
        allParams[key]?.firstOrNull()

    override fun getLinkUri(): Uri =
         buildUri(absoluteUri, allParams)
    override fun isValid(): Boolean =
         originalUrl.contains(LoginPath.loginReturnUrl) || isAllowedHost("_kgologin_action")
    override fun isReady(): Boolean =
         type in UrlConfig.Constants.SOURCE_TYPES

    /**
     * Compares the key with the link type; no parameter map is consulted.
     */
    override fun hasParam(key: String): Boolean =
        type == key

    /**
     * normalizeScheme lowercases the scheme. For hierarchical URIs the existing query is discarded
     * and rebuilt from params, with each value in a list emitted as its own key=value pair in map
     * order. Opaque URIs such as "mailto:a@b" keep their form.
     */
    private fun buildUri(uri: Uri, params: Map<String, MutableList<String>?>): Uri {
        val builder = uri.normalizeScheme().buildUpon()
        if (!uri.isOpaque) {
            builder.clearQuery()
            for ((key, valueList) in params) {
                // Map values always hold a list, since lists are only created through addParam's
                // getOrPut.
                for (value in valueList!!) {
                    builder.appendQueryParameter(key, value)
                }
            }
        }
        // With unregistered ["flag"] and a rebuilt query "a=1", the result is "flag&a=1"; with no
        // rebuilt query it is just "flag".
        if (unregisteredParams.isNotEmpty()) {
            val query = builder.build().query
            // Value-less parameters are put in front of the rebuilt query.
            val safeQuery = unregisteredParams.joinToString("&", postfix = if (!query.isNullOrEmpty()) "&" else "") { value ->
                val urlSanitizer = KgoQueryParser()
                // Each name is unescaped and then encoded again, so it is encoded only once when
                // passed to encodedQuery below.
                Uri.encode(urlSanitizer.unescape(value))
            }.ifEmpty { null }
            val newQuery = if (!query.isNullOrEmpty()) "$safeQuery$query" else safeQuery
            builder.encodedQuery(newQuery)
        }
        return builder.build().normalizeScheme()
    }

    /**
     * The exact class must match, so subclass instances are never equal; the all-params, visible
     * and internal URI strings must all agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass !== ImmutableRenviTro::class.java) {
            return false
        }

        val renviTro = other as ImmutableRenviTro
        if (name != renviTro.name) {
            return false
        }
        if (description != renviTro.description) {
            return false
        }
        if (source != renviTro.source) {
            return false
        }
        return true
    }

    override fun toString(): String {
        val name = name
        val description = description
        val source = source
        return "ImmutableRenviTroImpl(originalUrl='$originalUrl'absoluteUrl='$name'externalUrl='$description'internalUrl='$source')"
    }

    /**
     * Outcome of type inference: PathTarget carries the span of "/_current" in the URI string and
     * the web base path that replaces it, and always has type "web".
     */
    private sealed class Target(val type: String) {
        class PathTarget(val range: IntRange, val path: String?) : Target("web")
        class TypeTarget(type: String) : Target(type)
    }

    private companion object {
        /**
         * Accepted host or _renvitro_type values for app-scheme links; anything outside this set
         * falls back to "web".
         */
        private val knownTypes by lazy {
            setOf(
                "email",
                "phone",
                "sms",
                "share",
                "native_app",
                "native_plugin",
                "api",
                "web",
                "native_plugin",
                "site",
                "app",
                "unknown")
        }

        /**
         * Creates the list on first use and skips repeated values, so "a=1&a=1" stores ["1"] while
         * "a=1&a=2" stores ["1", "2"].
         */
        private fun addParam(params: MutableMap<String, MutableList<String>>, key: String, value: String) {
            val values = params.getOrPut(key) { mutableListOf() }
            if (!values.contains(value)) {
                values.add(value)
            }
        }
    }

    init {
        if (originalUrl.isBlank()) {
            throw Exception("URI is blank")
        }

        val newUnregisteredParams = mutableListOf<String>()
        val newInternalParams = linkedMapOf<String, MutableList<String>>()
        val newExternalParams = linkedMapOf<String, MutableList<String>>()
        val newAllParams = linkedMapOf<String, MutableList<String>>()

        // Normalized first so the scheme comparisons below match regardless of case.
        var uri = Uri.parse(originalUrl).normalizeScheme()
        var rerouteUri: Uri? = null
        if (uri.isRelative) {
            baseUrlProvider()?.let { urlString: String ->
                val parsedUrl = try {
                    urlString.toHttpUrl()
                } catch (ex: IllegalArgumentException) {
                    null
                }
                if (parsedUrl != null) {
                    val result = try {
                        parsedUrl.newBuilder(originalUrl)
                    } catch (ex: IllegalArgumentException) {
                        null
                    }?.build()
                    rerouteUri = result?.toString()?.let(Uri::parse)
                }
            }
        }
        uri = rerouteUri ?: uri
        if (uri.scheme == null) {
            throw Exception("Unable to determine scheme for URI: $uri")
        }

        var newType: String? = null

        val appScheme = schemeProvider()
        // The type comes from the host, or from _renvitro_type when the host is empty. It is never
        // null after this block, so a query _renvitro_type cannot override it and inference below
        // is skipped. A null app scheme leaves only "kgo" able to match.
        if (uri.scheme in setOf(appScheme, "kgo")) {
            newType = uri.host?.ifEmpty { null } ?: uri.getQueryParameter("_renvitro_type")
            if (newType !in knownTypes) {
                newType = null
            }
            if (newType == null) {
                newType = "web"
            }

            // Rebuilds an app-scheme link on top of the web base URL.
            fun Uri.temp(): Uri {
                val segments = pathSegments
                return Uri.parse(
                    webBaseUrlProvider()
                ).buildUpon()
                    .apply { segments.forEach { appendPath(it) } }
                    .apply {
                        if (!encodedQuery.isNullOrEmpty()) {
                            val urlQuerySanitizer = KgoQueryParser().apply {
                                allowUnregisteredParamaters = true
                                unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
                                encodedQuery?.let { parseQuery(it) }
                            }

                            val newParams = mutableListOf<String>()
                            for (urlQuerySanitizerParameterValuePair: UrlQuerySanitizer.ParameterValuePair in urlQuerySanitizer.parameterList) {
                                val value = urlQuerySanitizerParameterValuePair.mParameter
                                val value2 = urlQuerySanitizerParameterValuePair.mValue
                                // Pairs with a null value go into newParams and are written in
                                // front of the valued pairs, as buildUri does.
                                if (value2 == null) {
                                    newParams.add(value)
                                } else {
                                    appendQueryParameter(value, value2)
                                }
                            }

                            if (newParams.isNotEmpty()) {
                                val temp = build().encodedQuery
                                val newQuery = buildString {
                                    newParams.forEachIndexed { index, s ->
                                        append(Uri.encode(urlQuerySanitizer.unescape(s)))
                                        // Adds "&" between names, and after the last name only
                                        // when a valued query follows.
                                        when {
                                            index < newParams.lastIndex -> append("&")
                                            !temp.isNullOrEmpty() -> append("&")
                                        }
                                    }
                                }.ifEmpty { null }
                                encodedQuery(if (!temp.isNullOrEmpty()) "$newQuery$temp" else newQuery)
                            }
                        }
                    }.build()
            }
            // Other app-scheme types keep their original URI.
            if (newType in setOf("web", "api")) {
                uri = uri.temp()
            }
        }

        // Opaque URIs have no parseable query, so they add no parameters.
        if (uri.isHierarchical) {
            if (!uri.encodedQuery.isNullOrEmpty()) {
                val urlQuerySanitizer = KgoQueryParser().apply {
                    allowUnregisteredParamaters = true
                    unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
                    uri.encodedQuery?.let { parseQuery(it) }
                }

                for (urlQuerySanitizerParameterValuePair: UrlQuerySanitizer.ParameterValuePair in urlQuerySanitizer.parameterList.orEmpty()) {
                    val paramName = urlQuerySanitizerParameterValuePair.mParameter
                    val paramValue = urlQuerySanitizerParameterValuePair.mValue
                    // Null-valued pairs are kept apart and never enter any parameter map.
                    if (paramValue == null) {
                        newUnregisteredParams.add(paramName)
                        continue
                    }
                    // Names containing _renvitro_lat, _renvitro_lon or _renvitro_capabilities, and
                    // exactly _kgologin_state, go to the external map even though they match the
                    // prefixes.
                    if ((paramName.contains("_kgologin_") || paramName.contains("_renvitro_"))
                        && !paramName.contains("_renvitro_lat")
                        && !paramName.contains("_renvitro_lon")
                        && !paramName.contains("_renvitro_capabilities")
                        && "_kgologin_state" != paramName
                    ) {
                        // A second _renvitro_type or _renvitro_navigationparent is skipped, so the
                        // first value stays in the internal map.
                        val isControlParam = arrayOf(
                            "_renvitro_type",
                            "_renvitro_navigationparent"
                        ).any { controlParam ->
                            paramName == controlParam &&
                                newInternalParams.containsKey(controlParam)
                        }
                        if (!isControlParam) {
                            addParam(newInternalParams, paramName, paramValue)
                        }

                        when {
                            // Only links that were not on the app scheme can take their type from
                            // the query.
                            newType == null && paramName == "_renvitro_type" -> newType = paramValue
                            paramName == "_renvitro_navigationparent" -> navigationParent = paramValue
                        }
                    } else {
                        addParam(newExternalParams, paramName, paramValue)
                    }

                    val shouldIncludeInAll = !arrayOf(
                        "_renvitro_type",
                        "_renvitro_navigationparent"
                    ).any { paramName == it && newAllParams.containsKey(it) }
                    if (shouldIncludeInAll) {
                        addParam(newAllParams, paramName, paramValue)
                    }
                }
            }
        }

        // Still null here means a link outside the app scheme with no _renvitro_type pair, e.g.
        // plain https or mailto.
        if (newType == null) {
            val addTypeFromScheme = when (uri.scheme) {
                "phone", "tel" -> "phone"
                "email", "mailto" -> "email"
                "sms" -> "sms"
                "webcal" -> "webcal"
                else -> null
            }?.let { Target.TypeTarget(it) } ?: run {
                val webUri = webBaseUrlProvider()?.let(Uri::parse)
                if (uri.isHierarchical) {
                    val webSegments = webUri?.pathSegments
                    val uriSegments = uri.pathSegments
                    val pathsMatch = webUri?.host == uri.host && webSegments != null && uriSegments != null &&
                        webSegments.withIndex()
                            .all { (index, segment) ->
                                index > uriSegments.lastIndex ||
                                    uriSegments[index] == segment
                            }

                    if (pathsMatch) {
                        return@run Target.TypeTarget("web")
                    }
                }

                // Any exception while parsing the base URL counts as a different host.
                fun Uri.isLocalSite(): Boolean =
                    kotlin.runCatching { Uri.parse(baseUrlProvider()).host == host }
                        .getOrDefault(false)

                // Range of the "/_current" marker within the string form of the URI.
                fun Uri.getCurrentRange(): IntRange? =
                    if (isLocalSite() && pathSegments?.last() == "_current") {
                        val current = "_current"
                        val i = toString().indexOf("/$current")
                        val j = if ((pathSegments?.size ?: 0) > 1) current.lastIndex + i + 1 else current.lastIndex + i
                        IntRange(i, j)
                    } else {
                        null
                    }

                // A link to the base host that ends in _current becomes a web PathTarget; every
                // other unmatched link is "external".
                uri.getCurrentRange()
                    ?.let { Target.PathTarget(it, kotlin.runCatching { Uri.parse(webBaseUrlProvider()).path }.getOrNull()) }
                    ?: Target.TypeTarget("external")
            }
            newType = addTypeFromScheme.type

            if (addTypeFromScheme is Target.PathTarget) {
                val range = addTypeFromScheme.range
                val path = addTypeFromScheme.path
                if (path != null) {
                    try {
                        uri = uri.toString()
                            .replaceRange(range, path)
                            .toString()
                            .let { Uri.parse(it) }
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                }
            }
        }

        internalParams = newInternalParams
        externalParams = newExternalParams
        // Every branch above either assigned newType or took it from a Target, so it is non-null
        // here.
        val finalType: String = newType

        val finalParams = newAllParams
        // The final type is appended to any _renvitro_type values from the query, unless it equals
        // one of them; the external map never receives it.
        addParam(internalParams, "_renvitro_type", finalType)
        addParam(finalParams, "_renvitro_type", finalType)

        type = finalType
        allParams = finalParams
        unregisteredParams = newUnregisteredParams
        absoluteUri = uri
    }
}
