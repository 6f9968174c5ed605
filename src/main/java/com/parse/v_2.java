/*
 * Comparator over Lock objects that leaves the ordering entirely to LockSet.a; a non-Lock argument
 * throws ClassCastException.
 */
package com.parse;

import java.util.Comparator;
import java.util.concurrent.locks.Lock;

public final class v_2 implements Comparator {
	public v_2() {
	}

	public int compare(Object lock, Object lock2) {
		return LockSet.a((Lock) lock, (Lock) lock2);
	}
}
