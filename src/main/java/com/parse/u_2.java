/*
 * Callable that holds one untyped object. call() casts it to a FileObjectStore for kind 0, or to
 * an Android Context for any other kind, and returns that callback's result.
 */
package com.parse;

import android.content.Context;

import java.util.concurrent.Callable;

public final class u_2 implements Callable {
	public final Object b;
	// selects which callback call() forwards to
	public final int a;

	public u_2(Object obj, int kind) {
		this.a = kind;
		this.b = obj;
	}

	public Object call() {
		switch (this.a) {
			case 0:
				return FileObjectStore.b((FileObjectStore) this.b);
			default:
				return Parse.a((Context) this.b);
		}
	}
}
