/*
 * Bolts continuation with no captured state that forwards the finished task to one of two static
 * callbacks chosen by kind.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class p_2 implements Continuation {
	// selects which callback then() forwards to
	public final int a;

	public p_2(int kind) {
		this.a = kind;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return EventuallyPin.S(task);
			default:
				return ParseSQLiteDatabase.d(task);
		}
	}
}
