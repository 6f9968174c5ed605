/*
 * Pairs the general result of an API call with an endpoint-specific payload of type T and gives
 * the pair value semantics: two responses are equal when both parts are equal, and the hash and
 * text form are derived from the same two parts.
 */
package api.sequencer;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    public final ApiResult generalResponse;
    public final T endpointDataResponse;

    public ApiResponse(ApiResult generalApiResponse, T endpointDataResponse) {
        this.generalResponse = generalApiResponse;
        this.endpointDataResponse = endpointDataResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ApiResponse)) {
            return false;
        }

        ApiResponse<?> otherResponse = (ApiResponse<?>) other;

        if (!Intrinsics.areEqual(generalResponse, otherResponse.generalResponse)) {
            return false;
        }

        return Intrinsics.areEqual(endpointDataResponse, otherResponse.endpointDataResponse);
    }

    @Override
    public int hashCode() {
        // Unlike equals, which is null-safe for both parts, the hash reads generalResponse
        // directly and so needs it non-null; a null payload adds 0.
        int result = generalResponse.hashCode();
        int endpointHashCode = endpointDataResponse == null ? 0 : endpointDataResponse.hashCode();

        return (result * 31) + endpointHashCode;
    }

    @Override
    public String toString() {
        return "ApiResponse(generalApiResponse=" + generalResponse + ", endpointDataResponse=" + endpointDataResponse + ")";
    }
}
