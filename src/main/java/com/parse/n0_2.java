/*
 * Bolts continuation that holds a database and forwards it, with the finished task, to one of two
 * OfflineStore callbacks: one for kind 0 and the other for any other value.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class n0_2 implements Continuation {
	public final ParseSQLiteDatabase b;
	// selects which callback then() forwards to
	public final int a;

	public n0_2(ParseSQLiteDatabase parseSQLiteDatabase, int kind) {
		this.a = kind;
		this.b = parseSQLiteDatabase;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.U(this.b, task);
			default:
				return OfflineStore.R(this.b, task);
		}
	}
}
