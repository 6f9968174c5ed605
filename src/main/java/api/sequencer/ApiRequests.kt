package api.sequencer

import renvitro.MutableUrlConfig

/** The API calls after hello, each to the endpoint the app config names; the envelope goes through the sequencer. */
class ApiRequests(private val sequencer: ApiSequencer) {

    suspend fun doMenusRequest(endpoint: String?): MenusApiResponse? {
        val json = sequencer.api.fetchPlain(endpoint ?: return null) ?: return null
        return sequencer.registerApiEndpoint(json, MenusResponseMapper.INSTANCE).endpointDataResponse as MenusApiResponse?
    }

    suspend fun doSiteConfigRequest(endpoint: String?, params: Map<String, Any?>): SiteConfigResponse? {
        val json = sequencer.api.fetchMapped(endpoint ?: return null, params) ?: return null
        return sequencer.registerApiEndpoint(json, SiteConfigParser(sequencer)).endpointDataResponse as SiteConfigResponse?
    }

    suspend fun doSitesRequest(siteUrl: String?, params: Map<String, Any?>): SitesResponse? {
        val json = sequencer.api.fetchSites(siteUrl ?: return null, params) ?: return null
        return sequencer.registerApiEndpoint(json, SitesParser.INSTANCE).endpointDataResponse as SitesResponse?
    }

    suspend fun doLocateSiteRequest(endpoint: String?, params: Map<String, Any?>): LocateSiteApiResponse? {
        val json = sequencer.api.fetchMapped(endpoint ?: return null, params) ?: return null
        return sequencer.registerApiEndpoint(json, ApiCacheKeyPolicyAlt).endpointDataResponse
    }

    suspend fun doMessagingRegisterRequest(endpoint: String?, params: ApiClient.MessagingRequestParams): MessagingRegistrationResponse? {
        val json = sequencer.api.fetchMessaging(endpoint ?: return null, params) ?: return null
        return sequencer.registerApiEndpoint(json, RegisterResponseMapper.INSTANCE).endpointDataResponse as MessagingRegistrationResponse?
    }

    suspend fun doMessagingUnregisterRequest(endpoint: MutableUrlConfig?, params: ApiClient.MessagingRequestParams): String? {
        val json = sequencer.api.registerMessaging(endpoint ?: return null, params) ?: return null
        sequencer.registerApiEndpoint(json, EmptyStringConsumer.INSTANCE)
        return json
    }
}
