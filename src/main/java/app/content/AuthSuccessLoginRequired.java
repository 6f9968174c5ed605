/*
 * A LoginResult case carrying a single AppConfig, with value semantics: equality, hash and string
 * form all come from that one config.
 */
package app.content;

import api.sequencer.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSuccessLoginRequired extends LoginResult {
    public final AppConfig hello;

    public AuthSuccessLoginRequired(AppConfig appConfig) {
        this.hello = appConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthSuccessLoginRequired)) {
            return false;
        }
        // areEqual accepts null on either side, so two instances with null configs compare equal.
        if (!Intrinsics.areEqual(this.hello, ((AuthSuccessLoginRequired) obj).hello)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hello.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthSuccessLoginRequired(hello=" + this.hello + ")";
    }
}
