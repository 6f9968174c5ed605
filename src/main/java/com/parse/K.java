/*
 * Decider that forwards both values unchanged to OfflineQueryLogic.c and returns its result.
 */
package com.parse;

public final class K implements OfflineQueryLogic.Decider {
    @Override public boolean decide(Object a, Object b) {
        return OfflineQueryLogic.c(a, b);
    }
}
