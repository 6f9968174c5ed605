/*
 * Holds two untyped objects and a kind that picks among five static callbacks. The objects are
 * cast per branch, so a caller must pass the types that branch expects, or a ClassCastException
 * follows once the task completes.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import java.util.LinkedList;

public final class n_2 implements Continuation {
	public final Object b;
	public final Object c;
	// selects which callback then() forwards to
	public final int a;

	public n_2(int kind, Object obj, Object obj2) {
		this.a = kind;
		this.b = obj;
		this.c = obj2;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return CachedCurrentUserController.j((CachedCurrentUserController) this.b, (ParseUser) this.c, task);
			case 1:
				return NetworkUserController.b((NetworkUserController) this.b, (ParseRESTUserCommand) this.c, task);
			case 2:
				return OfflineStore.Q((OfflineStore) this.b, (LinkedList) this.c, task);
			case 3:
				return ParseCommandCache.a((ParseRESTCommand) this.b, (TaskCompletionSource) this.c, task);
			// Kinds 4 and up go here.
			default:
				return ParseObject.C((ParseObject) this.b, (String) this.c, task);
		}
	}
}
