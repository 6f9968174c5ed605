package app.common;

import java.util.Timer;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers chosen by kind: 3 is the app-lock timer's background Timer.
 */
public final class Initializers implements Function0 {
    public final int kind;

    public Initializers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return new Timer("app-lock-timer", true);
        }
    }
}
