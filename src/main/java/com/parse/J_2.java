/*
 * Decider that forwards both values unchanged to OfflineQueryLogic.k and returns its result.
 */
package com.parse;

public final class J_2 implements OfflineQueryLogic.Decider {
    @Override public boolean decide(Object a, Object b) {
        return OfflineQueryLogic.k(a, b);
    }
}
