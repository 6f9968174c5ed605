/*
 * Bolts continuation that passes the finished task straight to ParseSQLiteDatabase.l and returns
 * its result.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class j1_2 implements Continuation {
	public j1_2() {
	}

	public Object then(Task task) {
		return ParseSQLiteDatabase.l(task);
	}
}
