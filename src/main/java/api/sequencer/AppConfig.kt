package api.sequencer

import com.fasterxml.jackson.databind.JsonNode

/** The hello answer's `response`: the app's URLs, tabs, modules, sign-in state, capabilities and API endpoints. */
data class AppConfig(
    @JvmField val version: String?,
    @JvmField val appUrl: String?,
    @JvmField val rootUrl: String?,
    @JvmField val homeUrl: String?,
    @JvmField val authority: String?,
    @JvmField val authFailedUrl: String?,
    @JvmField val authentication: AuthenticationInfo?,
    @JvmField val tabs: ApiResultBase?,
    @JvmField val modules: List<ModuleInfo>,
    @JvmField val capabilities: List<Capability>,
    @JvmField val apiEndpoints: ApiEndpoints?,
    @JvmField val kurogoUrl: String?,
    @JvmField val lastAppUrl: String?,
    @JvmField val siteUrl: String?,
    @JvmField val apiKey: String?,
    @JvmField val appId: String?,
) {
    /** The start page the hello answer names, shown before the tabs when enabled and not suppressed. */
    @JvmField var startPage: StartPage? = null

    companion object {
        @JvmStatic
        fun parse(node: JsonNode): AppConfig {
            val auth = node.get("authentication")?.takeIf { it.isObject }?.let {
                AuthenticationInfo(
                    it.path("required").asBoolean(false),
                    it.path("authenticated").asBoolean(false),
                    text(it, "authority"),
                    text(it, "authURL"),
                    text(it, "authFailureURL"),
                )
            }
            val tabs = node.path("tabInfo").get("tabs")?.takeIf { it.isArray }?.let { array ->
                TabbedMenuResponse(ArrayList(array.map { t ->
                    TabInfo(text(t, "id"), text(t, "title"), text(t, "rootURL"), text(t, "iconType"), text(t, "navbarImage"))
                }))
            }
            val modules = node.path("modules").map { ModuleInfo(text(it, "id"), text(it, "parentId")) }
            val capabilities = node.path("capabilities").fields().asSequence()
                .map { Capability(it.key, if (it.value.isNull) null else it.value.asText()) }.toList()
            val endpoints = node.get("apiEndpoints")?.takeIf { it.isObject }?.let {
                ApiEndpoints(
                    text(it, "site_config"), text(it, "menus"), text(it, "locate_site"),
                    text(it, "device_register"), text(it, "device_unregister"), text(it, "outbound_link"),
                )
            }
            return AppConfig(
                text(node, "version"), text(node, "appURL"), text(node, "rootURL"), text(node, "homeURL"),
                text(node, "authority"), text(node, "authfailedURL"), auth, tabs, modules, capabilities, endpoints,
                text(node, "kurogoURL"), text(node, "lastAppURL"), text(node, "siteURL"), text(node, "apiKey"),
                text(node, "appId"),
            ).also { config ->
                config.startPage = node.get("startPage")?.takeIf { it.isObject }?.let {
                    StartPage(text(it, "url"), it.path("enabled").asBoolean(false), it.path("suppressed").asBoolean(false))
                }
            }
        }

        private fun text(node: JsonNode, key: String): String? =
            node.get(key)?.takeUnless { it.isNull }?.asText()
    }
}
