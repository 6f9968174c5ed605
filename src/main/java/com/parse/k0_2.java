/*
 * Bolts continuation that carries a list and one extra object, then hands both, with the finished
 * task, to a callback picked by kind.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;

public final class k0_2 implements Continuation {
	public final Object c;
	public final List b;
	// selects which callback then() forwards to
	public final int a;

	public k0_2(List list, Object obj, int kind) {
		this.a = kind;
		this.b = list;
		this.c = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.Z(this.b, (Capture) this.c, task);
			// Any nonzero kind casts the list to ArrayList and the extra object to Task; a value
			// of another type throws ClassCastException when the task completes.
			default:
				return ParseObject.I((ArrayList) this.b, (Task) this.c, task);
		}
	}
}
