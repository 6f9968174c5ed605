/*
 * Bolts continuation that holds one untyped object and a kind. The finished task goes to one of
 * five static callbacks, with the object cast to whatever that callback takes.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class r_2 implements Continuation {
	// selects which callback then() forwards to
	public final int a;
	public final Object b;

	public r_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return EventuallyPin.Q((List) this.b, task);
			case 1:
				return ParsePinningEventuallyQueue.o((ParsePinningEventuallyQueue) this.b, task);
			case 2:
				return ParseRequest.b((ParseRequest) this.b, task);
			case 3:
				return ParseSQLiteDatabase.v((ParseSQLiteDatabase) this.b, task);
			// Kinds 4 and above expect the object to be another Task.
			default:
				return ParseObject.x((Task) this.b, task);
		}
	}
}
