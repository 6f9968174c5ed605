/*
 * Bolts continuation that holds two untyped objects and a kind choosing one of four static
 * callbacks.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class o_2 implements Continuation {
	public final Object b;
	public final Object c;
	// selects which callback then() forwards to
	public final int a;

	public o_2(int kind, Object obj, Object obj2) {
		this.a = kind;
		this.b = obj;
		this.c = obj2;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return CachedCurrentUserController.c((CachedCurrentUserController) this.b, (ParseUser) this.c, task);
			case 1:
				return OfflineStore.c0((OfflineStore) this.b, (ParseSQLiteDatabase) this.c, task);
			case 2:
				// Here the arguments go out as c then b, the reverse of the other branches, so a
				// kind 2 caller passes the ParseObject first and the OfflineStore second.
				return ParseObject.K((OfflineStore) this.c, (ParseObject) this.b, task);
			default:
				return ParseObject.q((ParseObject) this.b, (ParseOperationSet) this.c, task);
		}
	}
}
