package app.net;

import app.auth.PrivacyAuditor;

import kotlin.jvm.functions.Function0;

/** Builds the parts of a {@link PrivacyAuditor} on first use; kind 3 is its op-noted listener. */
public final class AuditorInitializer implements Function0 {
    public final int kind;
    public final Object source;

    public AuditorInitializer(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                PrivacyAuditor auditor = (PrivacyAuditor) this.source;
                return auditor.new OpNotedListener();
        }
    }
}
