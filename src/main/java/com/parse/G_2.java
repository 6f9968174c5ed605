/*
 * Matches when a.equals(b); a null first value throws NullPointerException.
 */
package com.parse;

public final class G_2 implements OfflineQueryLogic.Decider {
    @Override public boolean decide(Object a, Object b) {
        return a.equals(b);
    }
}
