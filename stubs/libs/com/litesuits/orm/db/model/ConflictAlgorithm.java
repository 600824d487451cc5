// Stand-in for LiteOrm (com.litesuits.orm, not served): only the members this app calls.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/** What SQLite does when an insert breaks a constraint (Abort: the statement fails, nothing is written). */
public enum ConflictAlgorithm {
    Abort(SQLiteDatabase.CONFLICT_ABORT);

    private final int algorithm;

    ConflictAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public int getAlgorithm() {
        return algorithm;
    }
}
