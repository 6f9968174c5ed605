/*
 * Three-argument callback that logs its second argument as the message and its third as the error
 * through Logger. It ignores the first argument and always returns Unit.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import logging.Logger;

import welbemex.kurogo.application.KurogoApplication;

public final class ErrorLogger implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final String str = (String) obj2;
        final Throwable th = (Throwable) obj3;
        final String kurogoUrl = KurogoApplication.kurogoUrl;
        Logger.INSTANCE.error(th, str, new Object[0]);
        return Unit.INSTANCE;
    }
}
