/*
 * Bolts continuation that holds three untyped objects and a kind choosing one of three static
 * callbacks. The objects are cast in b, c, d order to that callback's parameter types.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;

public final class w_2 implements Continuation {
	public final Object b;
	public final Object c;
	public final Object d;
	// selects which callback then() forwards to
	public final int a;

	public w_2(Object obj, Object obj2, Object obj3, int kind) {
		this.a = kind;
		this.b = obj;
		this.c = obj2;
		this.d = obj3;
	}

	public Object then(Task task) {
		switch (this.a) {
			case 0:
				return NetworkObjectController.a((NetworkObjectController) this.b, (ParseObject.State) this.c, (ParseDecoder) this.d, task);
			case 1:
				return OfflineStore.l((OfflineStore) this.b, (ArrayList) this.c, (ParseSQLiteDatabase) this.d, task);
			// Kinds 2 and up expect a file controller, a file state and a byte array.
			default:
				return ParseFileController.a((ParseFileController) this.b, (ParseFile.State) this.c, (byte[]) this.d, task);
		}
	}
}
