package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class j1_2 implements Continuation {
	public j1_2() {
	}

	public Object then(Task task) {
		return ParseSQLiteDatabase.l(task);
	}
}
