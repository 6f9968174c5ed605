package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class l1_2 implements Continuation {
	public l1_2() {
	}

	public Object then(Task task) {
		return ParseSQLiteDatabase.i(task);
	}
}
