/*
 * Bolts continuation that holds one untyped object whose expected type depends on kind: a database
 * for kind 0 and an installation for any other value.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class m0_2 implements Continuation {
	public final Object b;
	// selects which callback then() forwards to
	public final int a;

	public m0_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.y((ParseSQLiteDatabase) this.b, task);
			default:
				return ParseInstallation.Q((ParseInstallation) this.b, task);
		}
	}
}
