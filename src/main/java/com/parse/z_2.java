/*
 * Bolts continuation that holds one untyped object and a kind picking one of three static
 * callbacks, each given the object cast to its own parameter type.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class z_2 implements Continuation {
	public final Object b;
	// selects which callback then() forwards to
	public final int a;

	public z_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return NetworkUserController.a((NetworkUserController) this.b, task);
			case 1:
				return ParsePinningEventuallyQueue.e((Task) this.b, task);
			default:
				return ParseObject.P((ParseObject) this.b, task);
		}
	}
}
