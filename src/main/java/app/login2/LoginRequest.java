/*
 * Immutable value describing the outcome of a login or logout round trip: its status, action,
 * authority and the URLs involved. The nested factory builds it from parsed query parameters, and
 * copy derives variants using a bit mask. equals, hashCode and toString cover all seven fields.
 * loginAction and authority are expected to be non-null, and fromMap substitutes empty strings for
 * them.
 */
package app.login2;

import renvitro.MutableUrlConfig;

import kotlin.jvm.internal.Intrinsics;

import app.net.StringUtil;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginRequest
{
	public final boolean isSuccess;
	public final String loginAction;
	public final String authority;
	public final String returnApi;
	public final String loginUrlSuccessOrFailure;
	public final String refererUrl;
	public final String loginFromUrl;

	public LoginRequest(
		boolean isSuccess,
		String loginAction,
		String authority,
		String returnApi,
		String loginUrlSuccessOrFailure,
		String refererUrl,
		String loginFromUrl
	) {
		this.isSuccess = isSuccess;
		this.loginAction = loginAction;
		this.authority = authority;
		this.returnApi = returnApi;
		this.loginUrlSuccessOrFailure = loginUrlSuccessOrFailure;
		this.refererUrl = refererUrl;
		this.loginFromUrl = loginFromUrl;
	}

	/**
	 * returnApi always comes from the argument. Mask bit 2 keeps the original action, and without
	 * it the action becomes "logout"; bit 32 keeps the original referer and bit 64 the original
	 * from URL, and otherwise the arguments are used. Example: mask 96 keeps both URLs but sets
	 * the action to "logout", while mask 98 keeps all three.
	 */
	public static LoginRequest copy(
		LoginRequest loginParams,
		String returnApi,
		String refererUrl,
		String loginFromUrl,
		int mask
	) {
		boolean isSuccess = loginParams.isSuccess;
		String loginAction = (mask & 2) != 0 ? loginParams.loginAction : "logout";
		String authority = loginParams.authority;
		String loginUrlSuccessOrFailure = loginParams.loginUrlSuccessOrFailure;
		String refererUrlCopy = (mask & 32) != 0 ? loginParams.refererUrl : refererUrl;
		String loginFromUrlCopy = (mask & 64) != 0 ? loginParams.loginFromUrl : loginFromUrl;
		return new LoginRequest(isSuccess, loginAction, authority, returnApi, loginUrlSuccessOrFailure, refererUrlCopy, loginFromUrlCopy);
	}

	@Override
	public boolean equals(Object other) {
		// Field-by-field comparison with null-safe string equality, covering the same fields as
		// hashCode.
		if (this == other) return true;
		if (!(other instanceof LoginRequest)) return false;
		LoginRequest o = (LoginRequest) other;

		// isSuccess
		if (isSuccess != o.isSuccess) return false;

		// loginAction
		if (!Intrinsics.areEqual(loginAction, o.loginAction)) return false;

		// authority
		if (!Intrinsics.areEqual(authority, o.authority)) return false;

		// returnApi
		if (!Intrinsics.areEqual(returnApi, o.returnApi)) return false;

		// loginUrlSuccessOrFailure
		if (!Intrinsics.areEqual(loginUrlSuccessOrFailure, o.loginUrlSuccessOrFailure)) return false;

		// refererUrl
		if (!Intrinsics.areEqual(refererUrl, o.refererUrl)) return false;

		// loginFromUrl
		if (!Intrinsics.areEqual(loginFromUrl, o.loginFromUrl)) return false;

		return true;
	}

	/**
	 * Folds all fields with a multiplier of 31. loginAction and authority are hashed without a
	 * null check, so a null in either throws, while the other strings count as 0 when null.
	 */
	@Override
	public int hashCode() {
		// isSuccess
		int result = Boolean.hashCode(isSuccess);

		// loginAction
		result = result * 31 + loginAction.hashCode();

		// authority
		result = result * 31 + authority.hashCode();

		// returnApi
		result = result * 31 + (returnApi == null ? 0 : returnApi.hashCode());

		// loginUrlSuccessOrFailure
		result = result * 31 + (loginUrlSuccessOrFailure == null ? 0 : loginUrlSuccessOrFailure.hashCode());

		// refererUrl
		result = result * 31 + (refererUrl == null ? 0 : refererUrl.hashCode());

		// loginFromUrl
		result = result * 31 + (loginFromUrl == null ? 0 : loginFromUrl.hashCode());

		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LoginParams");
		sb.append("(isSuccess=");
		sb.append(isSuccess);
		sb.append(", loginAction=");
		sb.append(loginAction);
		sb.append(", authority=");
		sb.append(authority);
		sb.append(", returnApi=");
		sb.append(returnApi);
		sb.append(", loginUrlSuccessOrFailure=");
		sb.append(loginUrlSuccessOrFailure);
		sb.append(", refererUrl=");
		sb.append(refererUrl);
		sb.append(", loginFromUrl=");
		sb.append(loginFromUrl);
		sb.append(")");
		return sb.toString();
	}

	public static final class LoginRequestFactory 
	{
		/**
		 * Builds a request from a login result's query parameters, using resultParsedBuilder as
		 * the referer URL and fromUrl as the fallback origin.
		 */
		public static LoginRequest fromMap(
			LinkedHashMap<String, String> queryParams,
			MutableUrlConfig resultParsedBuilder,
			String fromUrl
		) {
			String statusValue = queryParams.get("_kgologin_status");
			boolean isSuccess;
			// Only a status that parses to the integer 1 means success; a missing, non-numeric or
			// other value such as "0" gives false.
			if (statusValue != null) {
				Integer statusInt = StringsKt.toIntOrNull(statusValue);
				if (statusInt != null && statusInt.intValue() == 1) {
					isSuccess = true;
				} else {
					isSuccess = false;
				}
			} else {
				isSuccess = false;
			}

			Map<String, String> loginFromUrlParams = null;
			// Without a referer, both its query map and refererUrl stay null.
			if (resultParsedBuilder != null) {
				loginFromUrlParams = StringUtil.toLinkedHashMap(resultParsedBuilder);
			}

			String loginAction = queryParams.get("_kgologin_action");
			if (loginAction == null) {
				loginAction = "";
			}

			String authority = queryParams.get("_kgologin_authority");
			if (authority == null) {
				authority = "";
			}

			// May be null, and handlers that need it check it for blank.
			String apiFallbackUrl = queryParams.get("_kgologin_return_api");
			// The status picks which URL is kept: success_url on success, failure_url otherwise.
			String loginSuccessOrFailureUrl = isSuccess ? queryParams.get("_kgologin_success_url") : queryParams.get("_kgologin_failure_url");
			String refererUrl = resultParsedBuilder != null ? resultParsedBuilder.getName() : null;

			String fromUrlParam = fromUrl;
			// A from-URL parameter in the referer's query overrides the fromUrl argument;
			// otherwise the argument is used, which may be null.
			if (loginFromUrlParams != null) {
				String param = loginFromUrlParams.get("_kgologin_from_url");
				if (param != null) {
					fromUrlParam = param;
				}
			}

			return new LoginRequest(isSuccess, loginAction, authority, apiFallbackUrl, loginSuccessOrFailureUrl, refererUrl, fromUrlParam);
		}
	}
}
