/*
 * Immutable record of a messaging registration answer, made of seven nullable values. Equality,
 * hashing and text are built over all seven in constructor order.
 */
package api.sequencer;

import H3.StringBuilderUtils;
import strings.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingRegistrationResponse {
    public final String deviceId;

    public final String passKey;

    public final String messagingUrl;

    public final String appId;

    public final String targetType;

    public final String token;

    /**
     * Boxed, so an answer without an expiry stays null; equality compares it by value through
     * areEqual.
     */
    public final Long tokenExpires;

    /**
     * Positional arguments map in field order: deviceId, passKey, messagingUrl, appId, targetType,
     * token, tokenExpires.
     */
    public MessagingRegistrationResponse(String str, String str2, String str3, String str4, String str5, String str6, Long l) {
        this.deviceId = str;
        this.passKey = str2;
        this.messagingUrl = str3;
        this.appId = str4;
        this.targetType = str5;
        this.token = str6;
        this.tokenExpires = l;
    }

    /**
     * Each pair is compared with the null-safe areEqual, so two nulls match. The first differing
     * field ends the check, and token and tokenExpires are checked together in the final return.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagingRegistrationResponse)) {
            return false;
        }
        MessagingRegistrationResponse messagingRegistrationResponse = (MessagingRegistrationResponse) other;
        if (!Intrinsics.areEqual(this.deviceId, messagingRegistrationResponse.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passKey, messagingRegistrationResponse.passKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messagingUrl, messagingRegistrationResponse.messagingUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, messagingRegistrationResponse.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetType, messagingRegistrationResponse.targetType)) {
            return false;
        }
        if (Intrinsics.areEqual(this.token, messagingRegistrationResponse.token)) {
            return Intrinsics.areEqual(this.tokenExpires, messagingRegistrationResponse.tokenExpires);
        }
        return false;
    }

    /**
     * Uses the 31-multiplier fold over all seven fields, counting nulls as 0. For example, if only
     * tokenExpires is set, the result is just that Long's hash, because every earlier running
     * total is 0.
     */
    public final int hashCode() {
        String str = this.deviceId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.passKey;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.messagingUrl;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.appId;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.targetType;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.token;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Long l = this.tokenExpires;
        return hashCode6 + (l != null ? l.hashCode() : 0);
    }

    /**
     * The text begins with MessagingRegistrationApiResponse rather than the class name, so
     * searches over printed values must use that label. passKey and token are included in the text
     * as they stand.
     */
    public final String toString() {
        String str = this.deviceId;
        String str2 = this.passKey;
        String str3 = this.messagingUrl;
        String str4 = this.appId;
        String str5 = this.targetType;
        String str6 = this.token;
        Long l = this.tokenExpires;
        StringBuilder c = StringBuilderFactory.create("MessagingRegistrationApiResponse(deviceId=", str, ", passKey=", str2, ", messagingUrl=");
        StringBuilderUtils.append(c, str3, ", appId=", str4, ", targetType=");
        StringBuilderUtils.append(c, str5, ", token=", str6, ", tokenExpires=");
        c.append(l);
        c.append(")");
        return c.toString();
    }
}
