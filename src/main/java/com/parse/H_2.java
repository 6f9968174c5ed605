/*
 * Decider that forwards both values unchanged to OfflineQueryLogic.i and returns its result.
 */
package com.parse;

public final class H_2 implements OfflineQueryLogic.Decider {
    @Override public boolean decide(Object a, Object b) {
        return OfflineQueryLogic.i(a, b);
    }
}
