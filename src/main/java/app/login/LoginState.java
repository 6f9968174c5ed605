/*
 * Models the stages of a login as a fixed set of subclasses: idle, started for a LoginUrl, JSON
 * fetched for it, and finished with a parsed API response. Each state other than idle carries the
 * LoginUrl it belongs to and compares by value over all its fields, so two states holding the same
 * data are equal. IdleState has no data and is used through its single instance.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

import api.sequencer.LoginApiResponse;

public abstract class LoginState {

    public static final class FetchedJsonState extends LoginState {
        public final LoginUrl loginUrl;
        /**
         * May be null; hashCode maps a null response to 0, and equals treats two nulls as equal.
         */
        public final LoginResponseWithUrl response;

        /**
         * loginUrl must not be null because hashCode dereferences it; only the response may be
         * absent.
         */
        public FetchedJsonState(LoginUrl loginUrl, LoginResponseWithUrl loginResponseJsonWithOptionalOverriddenReturnUrl) {
            this.loginUrl = loginUrl;
            this.response = loginResponseJsonWithOptionalOverriddenReturnUrl;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchedJsonState)) {
                return false;
            }
            FetchedJsonState fetchedJsonState = (FetchedJsonState) obj;
            return Intrinsics.areEqual(this.loginUrl, fetchedJsonState.loginUrl) && Intrinsics.areEqual(this.response, fetchedJsonState.response);
        }

        public final int hashCode() {
            int hashCode = this.loginUrl.hashCode() * 31;
            LoginResponseWithUrl loginResponseWithUrl = this.response;
            return hashCode + (loginResponseWithUrl == null ? 0 : loginResponseWithUrl.hashCode());
        }

        public final String toString() {
            return "FetchedJson(loginUrl=" + this.loginUrl + ", response=" + this.response + ")";
        }
    }

    public static final class FinishedState extends LoginState {
        /**
         * May be null, with the same null handling as FetchedJsonState.response.
         */
        public final LoginApiResponse apiResponse;
        public final LoginUrl loginUrl;

        /**
         * As with FetchedJsonState, loginUrl must be non-null for hashCode to work, while
         * apiResponse may be null.
         */
        public FinishedState(LoginUrl loginUrl, LoginApiResponse loginApiResponse) {
            this.loginUrl = loginUrl;
            this.apiResponse = loginApiResponse;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FinishedState)) {
                return false;
            }
            FinishedState finishedState = (FinishedState) obj;
            return Intrinsics.areEqual(this.loginUrl, finishedState.loginUrl) && Intrinsics.areEqual(this.apiResponse, finishedState.apiResponse);
        }

        public final int hashCode() {
            int hashCode = this.loginUrl.hashCode() * 31;
            LoginApiResponse loginApiResponse = this.apiResponse;
            return hashCode + (loginApiResponse == null ? 0 : loginApiResponse.hashCode());
        }

        public final String toString() {
            return "Finished(loginUrl=" + this.loginUrl + ", loginApiResponse=" + this.apiResponse + ")";
        }
    }

    public static final class IdleState extends LoginState {
        /**
         * IdleState keeps identity equality, so compare against this shared instance rather than
         * creating new ones.
         */
        public static final IdleState instance = new IdleState();
    }

    public static final class StartedState extends LoginState {
        public final LoginUrl loginUrl;

        public StartedState(LoginUrl loginUrl) {
            // The only state here that rejects a null loginUrl at construction.
            Intrinsics.checkNotNullParameter(loginUrl, "loginUrl");
            this.loginUrl = loginUrl;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartedState)) {
                return false;
            }
            return Intrinsics.areEqual(this.loginUrl, ((StartedState) obj).loginUrl);
        }

        public final int hashCode() {
            // Equal to the url's own hash, because loginUrl is the only field.
            return this.loginUrl.hashCode();
        }

        public final String toString() {
            return "Started(loginUrl=" + this.loginUrl + ")";
        }
    }
}
