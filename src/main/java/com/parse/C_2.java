/*
 * Decider that forwards both values unchanged to OfflineQueryLogic.b and returns its result.
 */
package com.parse;

public final class C_2 implements OfflineQueryLogic.Decider {
    @Override public boolean decide(Object a, Object b) {
        return OfflineQueryLogic.b(a, b);
    }
}
