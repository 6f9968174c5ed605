/*
 * Bolts continuation that forwards the finished task to one of two static callbacks, picked by the
 * stored kind.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class j_2 implements Continuation {
	// selects which callback then() forwards to
	public final int a;

	public j_2(int kind) {
		this.a = kind;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return CachedCurrentUserController.h(task);
			// Every kind except 0 ends up here.
			default:
				return ParseSQLiteDatabase.c(task);
		}
	}
}
