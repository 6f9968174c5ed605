/*
 * Bolts continuation that passes the finished task to ParseSQLiteDatabase.i and returns whatever
 * it yields.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class l1_2 implements Continuation {
	public l1_2() {
	}

	public Object then(Task task) {
		return ParseSQLiteDatabase.i(task);
	}
}
