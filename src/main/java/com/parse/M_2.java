/*
 * Decider that forwards both values unchanged to OfflineQueryLogic.d and returns its result.
 */
package com.parse;

public final class M_2 implements OfflineQueryLogic.Decider {
    @Override public boolean decide(Object a, Object b) {
        return OfflineQueryLogic.d(a, b);
    }
}
