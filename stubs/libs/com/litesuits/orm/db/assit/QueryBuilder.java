// Stand-in for LiteOrm (com.litesuits.orm, not served): only the members this app calls.
package com.litesuits.orm.db.assit;

/**
 * A query on one entity class: a WHERE clause with "?" placeholders and its values (bound as
 * parameters, never joined into the SQL), and an optional LIMIT offset, count.
 */
public class QueryBuilder<T> {

    private final Class<T> mClass;
    private String mWhere;
    private String[] mWhereArgs;
    private String mLimit;

    public QueryBuilder(Class<T> claxx) {
        mClass = claxx;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        mWhere = where;
        if (whereArgs == null) {
            mWhereArgs = null;
        } else {
            mWhereArgs = new String[whereArgs.length];
            for (int i = 0; i < whereArgs.length; i++) {
                Object arg = whereArgs[i];
                mWhereArgs[i] = arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : String.valueOf(arg);
            }
        }
        return this;
    }

    /** start: rows skipped; length: rows returned. */
    public QueryBuilder<T> limit(int start, int length) {
        mLimit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return mClass;
    }

    /** The SQL after "FROM table": " WHERE ..." and " LIMIT ...", each when set. */
    public String buildClauses() {
        StringBuilder sql = new StringBuilder();
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mLimit != null) {
            sql.append(" LIMIT ").append(mLimit);
        }
        return sql.toString();
    }

    public String[] getWhereArgs() {
        return mWhereArgs;
    }
}
