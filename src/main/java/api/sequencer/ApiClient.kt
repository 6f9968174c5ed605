/*
 * Builds Kurogo request URLs from a base or path URL plus query parameters and passes each to
 * requestOnce, which keeps a separate group of pending requests for each kind of call. A call for
 * a URL that is already active in its group waits on the same deferred. A new URL cancels the
 * group's other entries and launches a DeferredRequestTask in the injected scope, which completes
 * a fresh CompletableDeferred. The companion's addParams turns list-valued maps into query
 * parameters, and parseResponse wraps a JSON body into an ApiResponse.
 */
package api.sequencer

import errors.ErrorFactory
import app.extensions.JsonHelper
import renvitro.RenviTroCreator
import renvitro.MutableUrlConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Access to the Kurogo API.
 *
 * A request for a URL that is still in flight in the same group is reused;
 * the other pending requests of that group are cancelled.
 */
class ApiClient(val apiRequestRunner: ContentRequester,
								private val scope: CoroutineScope) {

	/**
	 * Each group belongs to one kind of call (mapRequests is used by fetchMessaging,
	 * messagingRequests by fetchMapped), so calls of different kinds never cancel one another.
	 */
	private val helloRequests
		by lazy { CopyOnWriteArrayList<RequestUrlAndRequestDeferred>() }

	private val requestsCache
		by lazy { CopyOnWriteArrayList<RequestUrlAndRequestDeferred>() }

	private val messagingRequests
		by lazy { CopyOnWriteArrayList<RequestUrlAndRequestDeferred>() }

	private val sitesRequests
		by lazy { ConcurrentLinkedQueue<RequestUrlAndRequestDeferred>() }

	private val requestsCollection
		by lazy { ConcurrentLinkedQueue<RequestUrlAndRequestDeferred>() }

	private val mapRequests
		by lazy { CopyOnWriteArrayList<RequestUrlAndRequestDeferred>() }

	private val registrationRequests
		by lazy { CopyOnWriteArrayList<RequestUrlAndRequestDeferred>() }

	suspend fun fetchHello(serviceBaseUrl: String,
												 paramMap: LinkedHashMap<String, Any?>): ContentRequester.Response? {

		val pathUrl = serviceBaseUrl.removeSuffix("/") + "/kurogo/hello.json"
		// RenviTroCreator.create is asserted non-null with !!, so a rejected path throws
		// NullPointerException here. Parameters are added before the URL string is taken, so they
		// are part of the key used to match duplicates.
		val urlConfig = RenviTroCreator.create(pathUrl)!!.apply {
			addParams(this, paramMap)
		}

		val url = urlConfig.url!!.toString()
		val collection = helloRequests
		return requestOnce(url, collection)
	}

	suspend fun fetchRequest(pathUrl: String?,
													 paramMap: LinkedHashMap<String, Any?>): String? {

		val urlConfig = RenviTroCreator.create(pathUrl ?: throw IllegalArgumentException())!!
		addParams(urlConfig, paramMap)
		val url = urlConfig.url!!.toString()
		val collection = requestsCollection
		return requestOnce(url, collection)?.responseJson
	}

	suspend fun fetchPlain(pathUrl: String?): String? {
		val url = RenviTroCreator.create(pathUrl ?: throw IllegalArgumentException())!!.url!!.toString()
		val collection = requestsCache
		return requestOnce(url, collection)?.responseJson
	}

	suspend fun fetchMessaging(baseUrl: String?,
														 messagingRequest: MessagingRequestParams) : String? {
		val urlConfig = RenviTroCreator.create(baseUrl ?: throw IllegalArgumentException())!!
		val paramMap = MessagingRequestParams.ParamMapper.toParamMap(messagingRequest)
		addParams(urlConfig, paramMap)

		val url = urlConfig.url!!.toString()
		val collection = mapRequests
		return requestOnce(url, collection)?.responseJson
	}

	suspend fun registerMessaging(requestUrl: MutableUrlConfig,
																messagingRequest: MessagingRequestParams
																) : String? {
		val paramMap = MessagingRequestParams.ParamMapper.toParamMap(messagingRequest)
		// Parameters are written into the caller's own MutableUrlConfig, which still carries them
		// after the call.
		addParams(requestUrl, paramMap)

		val url = requestUrl.url!!.toString()
		val collection = registrationRequests
		return requestOnce(url, collection)?.responseJson
	}

	suspend fun fetchMapped(pathUrl: String?,
													paramMap: Map<String, Any?>,
													): String? {

		val urlConfig = RenviTroCreator.create(pathUrl ?: throw IllegalArgumentException())!!
		addParams(urlConfig, paramMap)
		val url = urlConfig.url!!.toString()
		val collection = messagingRequests
		return requestOnce(url, collection)?.responseJson
	}

	suspend fun fetchSites(selfUrl: String?,
												 paramMap: Map<String, Any?>
												 ): String? {
		val pathUrl = selfUrl?.removeSuffix("/") + "/kurogo/sites.json"

		val urlConfig = RenviTroCreator.create(pathUrl)!!
		addParams(urlConfig, paramMap)
		val url = urlConfig.url!!.toString()
		val collection = sitesRequests
		return requestOnce(url, collection)?.responseJson
	}

	private suspend fun requestOnce(requestUrl: String,
									  requestCollection: MutableCollection<RequestUrlAndRequestDeferred>
																		): ContentRequester.Response? {
		// Matching, launching and replacing the group all happen under one lock, and only await
		// runs outside it, so two concurrent callers cannot both launch a request for the same
		// URL. Example: the group holds (u1, d1) with d1 active. A call for u1 reuses d1. A call
		// for u2 cancels d1, launches d2 and leaves only (u2, d2), so callers still awaiting d1
		// get a CancellationException.
		val apiRequestResult = synchronized(requestCollection) {
			val dupeRequest = cancelMatching(requestUrl, requestCollection)
			val deferredApiRequest = dupeRequest
				?: CompletableDeferred<ContentRequester.Response?>().also { deferred ->
					scope.launch { DeferredRequestTask(deferred, this@ApiClient, requestUrl).run() }
				}
			// Clearing also drops finished and cancelled entries, so a group never holds more than
			// one entry after this step.
			requestCollection.clear()
			requestCollection.add(RequestUrlAndRequestDeferred(requestUrl, deferredApiRequest))
			deferredApiRequest
		}.await()
		return apiRequestResult
	}

	/**
	 * Returns the still active request for [requestUrl], if any, and cancels all other
	 * requests in [collection].
	 */
	private fun cancelMatching(requestUrl: String,
															collection: MutableCollection<RequestUrlAndRequestDeferred>)
		: Deferred<ContentRequester.Response?>?
	{
		synchronized(collection) {
			val foundDupePair: RequestUrlAndRequestDeferred? = collection
				.firstOrNull { requestUrl == it.requestUrl }
				?.takeIf { it.deferred.isActive }

			// When there is no active match, foundDupePair is null and every entry is cancelled.
			collection.filter { it != foundDupePair }
				.forEach { it.deferred.cancel() }

			return foundDupePair?.deferred
		}
	}

	private data class RequestUrlAndRequestDeferred(
		val requestUrl: String,
		val deferred: Deferred<ContentRequester.Response?>
	)

	/**
	 * Parameters of a messaging request; the ones that are null are left out of the query.
	 */
	data class MessagingRequestParams(
		val deviceToken: String?,
		val appId: String?,
		val deviceId: String?,
		val passKey: String?
	) {
		object ParamMapper {
			/**
			 * Only non-null fields are added, in field order, and platform is always added last.
			 * For example, deviceToken t with all other fields null gives device_token=[t],
			 * platform=[android].
			 */
			fun toParamMap(params: MessagingRequestParams): LinkedHashMap<String, List<String>> {
				val linkedHashMap = LinkedHashMap<String, List<String>>()
				if (null != params.deviceToken) {
					linkedHashMap["device_token"] = listOf(params.deviceToken)
				}

				if (null != params.appId) {
					linkedHashMap["app_id"] = listOf(params.appId)
				}
				if (null != params.deviceId) {
					linkedHashMap["device_id"] = listOf(params.deviceId)
				}
				if (null != params.passKey) {
					linkedHashMap["pass_key"] = listOf(params.passKey)
				}
				linkedHashMap["platform"] = listOf("android")
				return linkedHashMap
			}
		}
	}

	companion object {

		fun addParams(config: MutableUrlConfig, paramMap: Map<String, Any?>) {
			// Every map value must be a List, or the cast throws ClassCastException. listOf(a, b)
			// becomes the parameter value a,b, and an empty list puts the key with a null value.
			paramMap.forEach { entry ->
				val paramValue = (entry.value as List<*>)
					.takeIf { it.isNotEmpty() }
				if (null != paramValue) {
					(paramValue as List<String>).joinToString(",")
						.let {
							config.putParam(entry.key, it)
						}
				} else {
					config.putParam(entry.key, null)
				}
			}
		}

		fun <T> parseResponse(responseJson: String,
											handler: (String) -> T): ApiResponse<T> {
			// ApiResult.fromJsonOrNull is tried first, with ApiResult.fromJson as the fallback.
			// Any exception from parsing becomes a FetchError built by ErrorFactory.
			val requestResult = try {
				val tree = JsonHelper.parseTree(responseJson).let {
					ApiResult.fromJsonOrNull(it) ?: ApiResult.fromJson(it)
				}
				tree
			} catch (e: Exception) {
				ApiResult.FetchError(ErrorFactory.fromException(e))
			}

			// The handler runs outside the try, so its exceptions reach the caller. For any result
			// other than FetchSuccess, the data part stays null.
			val b = if (requestResult is ApiResult.FetchSuccess) {
				handler.invoke(responseJson)
			} else {
				null
			}
			return ApiResponse(requestResult, b)
		}
	}
}
