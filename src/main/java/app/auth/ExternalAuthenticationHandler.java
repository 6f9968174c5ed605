/*
 * Links the authentication flow to an external login step. The authentication flow is mapped
 * through a chain of adapters, combined with pendingToken, and collected by ExternalAuthCollector
 * in the given scope. A callback placed in pendingToken receives the token URL tagged with its
 * authority. A URL that has a fragment also replaces the value in loginUrl and clears
 * pendingToken.
 */
package app.auth;

import app.content.ApiFlowSource;
import app.content.MultiSourceFlow;
import app.login.LoginUrl;
import text.StringFormatter;
import api.sequencer.FlowAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ExternalAuthenticationHandler {
    public final MutableStateFlow<LoginUrl> loginUrl;
    /**
     * Holds the callback waiting for a token URL. It starts as null, which the collector treats as
     * nothing pending.
     */
    public final MutableStateFlow pendingToken;

    /**
     * Value pair of authority and token URL. The constructor rejects null for both fields, so
     * equals and hashCode never meet a null field.
     */
    public static final class AuthorityAndExternalLoginTokenUrl {
        public final String authority;
        public final String externalLoginTokenUrl;

        public AuthorityAndExternalLoginTokenUrl(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "authority");
            Intrinsics.checkNotNullParameter(str2, "externalLoginTokenUrl");
            this.authority = str;
            this.externalLoginTokenUrl = str2;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthorityAndExternalLoginTokenUrl)) {
                return false;
            }
            final AuthorityAndExternalLoginTokenUrl authorityAndExternalLoginTokenUrl = (AuthorityAndExternalLoginTokenUrl) obj;
            if (!Intrinsics.areEqual(this.authority, authorityAndExternalLoginTokenUrl.authority)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.externalLoginTokenUrl, authorityAndExternalLoginTokenUrl.externalLoginTokenUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields with the usual 31 multiplier over the same fields equals
            // compares, so equal pairs hash alike.
            return this.externalLoginTokenUrl.hashCode() + (this.authority.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return StringFormatter.format("AuthorityAndExternalLoginTokenUrl(authority=", this.authority, ", externalLoginTokenUrl=", this.externalLoginTokenUrl, ")");
        }
    }

    public ExternalAuthenticationHandler(CoroutineScope coroutineScope, Flow flow2, MutableStateFlow mutableStateFlow) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(flow2, "authentication");
        Intrinsics.checkNotNullParameter(mutableStateFlow, "loginUrl");
        // The caller's flow is kept rather than copied, so login URLs the collector publishes
        // reach whoever supplied it.
        this.loginUrl = mutableStateFlow;
        this.pendingToken = StateFlowKt.MutableStateFlow(null);
        // Combine the mapped authentication flow with the pending token state and collect it in the scope.
        ApiFlowSource apiFlowSource = new ApiFlowSource(flow2, 2);
        FlowAdapter flowAdapter = new FlowAdapter(apiFlowSource, 1);
        MultiSourceFlow flowMapper = new MultiSourceFlow(flowAdapter, 4);
        ApiFlowSource apiFlowSource2 = new ApiFlowSource(flowMapper, 2);
        // The job returned by launchIn is not kept, so the collection lasts as long as the scope
        // does.
        FlowKt.launchIn(FlowKt.combine(apiFlowSource2, this.pendingToken, new ExternalAuthCollector(this, null)), coroutineScope);
    }
}
