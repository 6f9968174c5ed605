/*
 * Holds two untyped objects and a kind that picks one of five static callbacks across several
 * classes. Each branch casts the objects to the types its callback takes, so a mismatch throws
 * ClassCastException only when the task completes.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class m_2 implements Continuation {
	public final Object b;
	public final Object c;
	// selects which callback then() forwards to
	public final int a;

	public m_2(int kind, Object obj, Object obj2) {
		this.a = kind;
		this.b = obj;
		this.c = obj2;
	}

	/**
	 * Kind 2 stores the user in c and the operation set in b, which reverses the general
	 * constructor's slot order; case 2 reads them that way.
	 */
	public m_2(ParseUser parseUser, ParseOperationSet parseOperationSet) {
		this.a = 2;
		this.c = parseUser;
		this.b = parseOperationSet;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return CachedCurrentUserController.b((CachedCurrentUserController) this.b, (ParseUser) this.c, task);
			case 1:
				return OfflineStore.i0((String) this.b, (ParseSQLiteDatabase) this.c, task);
			case 2:
				return ParseUser.a0((ParseUser) this.c, (ParseOperationSet) this.b, task);
			case 3:
				return ParseObject.J((ParseACL) this.b, (ParseUser) this.c, task);
			// Kinds 4 and above land here.
			default:
				return ParseQuery.b((ParseQuery) this.b, (TaskCompletionSource) this.c, task);
		}
	}
}
