/*
 * Bolts continuation that holds three untyped dependencies and a kind. Kind 0 forwards them as a
 * network controller, an object state and a decoder; any other kind forwards them as an
 * installation, a string and another Task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

public final class x_2 implements Continuation {
	public final Object b;
	public final Object c;
	public final Object d;
	// selects which callback then() forwards to
	public final int a;

	public x_2(Object dependency1, Object dependency2, Object dependency3, int kind) {
		this.a = kind;
		this.b = dependency1;
		this.c = dependency2;
		this.d = dependency3;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return NetworkObjectController.b((NetworkObjectController) this.b, (ParseObject.State) this.c, (ParseDecoder) this.d, task);
			default:
				return ParseInstallation.R((ParseInstallation) this.b, (String) this.c, (Task) this.d, task);
		}
	}
}
