/*
 * Bolts continuation with one untyped object and a kind selecting one of five static callbacks;
 * the object's required type differs by branch.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class q_2 implements Continuation {
	public final Object b;
	// selects which callback then() forwards to
	public final int a;

	public q_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return EventuallyPin.R((EventuallyPin) this.b, task);
			case 1:
				return OfflineObjectStore.f((ParseObject) this.b, task);
			case 2:
				return OfflineStore.r((ParseSQLiteDatabase) this.b, task);
			case 3:
				return ParsePinningEventuallyQueue.a((ParsePinningEventuallyQueue) this.b, task);
			// Kinds 4 and above expect an AtomicBoolean here.
			default:
				return ParseObject.O((AtomicBoolean) this.b, task);
		}
	}
}
