// Stand-in for LiteOrm (com.litesuits.orm, not served): only the members this app calls.
package com.litesuits.orm.db;

import android.content.Context;

/** Which SQLite database LiteOrm opens, and how it logs and upgrades. */
public class DataBaseConfig {

    public Context context;
    public String dbName = "liteorm.db";
    public boolean debugged;
    public int dbVersion = 1;
    public OnUpdateListener onUpdateListener;

    public interface OnUpdateListener {
    }

    public DataBaseConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
