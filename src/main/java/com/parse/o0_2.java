/*
 * Bolts continuation that holds one untyped object and a kind. When the task finishes, it casts
 * the object to the type the chosen callback needs and forwards both.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class o0_2 implements Continuation {
	public final Object b;
	// selects which callback then() forwards to
	public final int a;

	public o0_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.V((Capture) this.b, task);
			case 1:
				return OfflineStore.o((OfflineStore.SQLiteDatabaseCallable) this.b, task);
			case 2:
				return OfflineStore.C((ParseSQLiteDatabase) this.b, task);
			case 3:
				return ParseObject.s((ParseOperationSet) this.b, task);
			// Every kind from 4 up expects a ParseUser.State.
			default:
				return ParseUser.S((ParseUser.State) this.b, task);
		}
	}
}
