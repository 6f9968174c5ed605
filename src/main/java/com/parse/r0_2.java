/*
 * Bolts continuation that holds a store and an object and passes them, with the finished task, to
 * one of two OfflineStore callbacks; kind 0 picks the first and any other value picks the second.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class r0_2 implements Continuation {
	public final OfflineStore b;
	public final ParseObject c;
	// selects which callback then() forwards to
	public final int a;

	public r0_2(OfflineStore store, ParseObject parseObject, int kind) {
		this.a = kind;
		this.b = store;
		this.c = parseObject;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.w(this.b, this.c, task);
			default:
				return OfflineStore.j0(this.b, this.c, task);
		}
	}
}
