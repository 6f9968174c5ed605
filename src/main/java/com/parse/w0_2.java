/*
 * Bolts continuation that holds one untyped object and a kind picking among four static callbacks,
 * casting the object to the type the chosen callback takes.
 */
package com.parse;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

public final class w0_2 implements Continuation {
	public final Object b;
	// selects which callback then() forwards to
	public final int a;

	public w0_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return OfflineStore.L((Capture) this.b, task);
			case 1:
				return ParsePinningEventuallyQueue.r((ParsePinningEventuallyQueue) this.b, task);
			case 2:
				return ParseObject.w((ParseObject) this.b, task);
			// Kinds 3 and up expect a ParseUser.
			default:
				return ParseUser.V((ParseUser) this.b, task);
		}
	}
}
