/*
 * Bolts continuation that holds a store and an object and forwards both, with the finished task,
 * to a callback fixed by constructor argument order.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class u0_2 implements Continuation {
	public final OfflineStore c;
	public final ParseObject b;
	// selects which callback then() forwards to; set by the constructor's argument order
	public final int a;

	/**
	 * Putting the object first selects kind 1, the ParseObject callback.
	 */
	public u0_2(ParseObject parseObject, OfflineStore store) {
		this.a = 1;
		this.b = parseObject;
		this.c = store;
	}

	/**
	 * Putting the store first selects kind 0, the OfflineStore callback.
	 */
	public u0_2(OfflineStore store, ParseObject parseObject) {
		this.a = 0;
		this.c = store;
		this.b = parseObject;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.j(this.c, this.b, task);
			default:
				return ParseObject.a(this.c, this.b, task);
		}
	}
}
