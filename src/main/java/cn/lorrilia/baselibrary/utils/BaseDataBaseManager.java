/*
 * Wraps one LiteOrm database behind a process-wide singleton so the rest of the app can insert,
 * save, update, query and delete beans without handling the ORM directly. The manager comes from a
 * lazily loaded holder class. Every data method first calls getOrmDataBase, which builds the
 * LiteOrm instance on first use and keeps it in a static field, so no separate open step is needed
 * before the first query. Each helper passes its arguments straight to the matching LiteOrm call
 * and returns that call's result unchanged.
 */
package cn.lorrilia.baselibrary.utils;

import cn.lorrilia.baselibrary.base.BaseApp;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

public class BaseDataBaseManager {
    /**
     * Database file name handed to the config on first creation; changing it later points the app
     * at a different, empty file.
     */
    private final String ORM_DB_NAME = "mobile_enp.db";
    /**
     * Static, so the single LiteOrm instance is kept for the life of the class and is not tied to
     * any one manager object.
     */
    private static LiteOrm mLiteOrm;
    /**
     * Applied on every getOrmDataBase call, so it decides the logging state no matter what the
     * config set at creation.
     */
    private boolean isOpenOrmLog = true;
    private static class Holder {
        /**
         * The JVM creates this only when Holder is first used, that is, on the first getInstance
         * call.
         */
        private static BaseDataBaseManager instance = new BaseDataBaseManager();
    }

    private BaseDataBaseManager() {

    }

    public static BaseDataBaseManager getInstance() {
        return BaseDataBaseManager.Holder.instance;
    }

    /**
     * orm 数据库单例
     */
    public LiteOrm getOrmDataBase() {
        // The config is built only while no instance exists; later calls reuse the stored instance
        // and skip this block.
        if (mLiteOrm == null) {
            DataBaseConfig config = new DataBaseConfig(BaseApp.getAppContext());
            config.dbName = ORM_DB_NAME;
            config.debugged = true; // open the log
            // Version 1 with no update listener, so nothing here migrates an existing schema.
            config.dbVersion = 1;
            config.onUpdateListener = null;
            mLiteOrm = LiteOrm.newSingleInstance(config);
        }
        // Runs on every call, not only after creation, so it overrides the debugged flag set in
        // the config above.
        mLiteOrm.setDebugged(isOpenOrmLog);
        return mLiteOrm;
    }

    /************************************************************************************************
     * 保存单条数据
     **********************************************************************************************/
    public <T> long insert(T bean) {
        return getOrmDataBase().insert(bean);
    }

    /************************************************************************************************
     * 保存单条数据*
     **********************************************************************************************/

    public <T> long save(T bean) {
        return getOrmDataBase().save(bean);
    }

    /************************************************************************************************
     * 修改数据
     **********************************************************************************************/
    public <T> void update(T bean) {
        getOrmDataBase().update(bean);
    }

    /************************************************************************************************
     * 批量添加数据  保存全部数据*
     **********************************************************************************************/
    public <T> void insertAll(List<T> list) {
        // Despite its name, this calls save rather than insert, so the whole list goes through
        // LiteOrm's save path.
        getOrmDataBase().save(list);
    }

    /************************************************************************************************
     * 查询全部bean数据
     **********************************************************************************************/
    public <T> List<T> getQueryAll(Class<T> cla) {
        return getOrmDataBase().query(cla);
    }

    /************************************************************************************************
     * 根据字段匹配查询
     **********************************************************************************************/
    public <T> List<T> getQueryByWhere(Class<T> cla, String field, Object[] value) {
        // The field name is joined into the SQL text as "field=?" and the values are passed as
        // bind arguments, so with field "id" and value {5} the clause reads id=? bound to 5.
        return getOrmDataBase().query(new QueryBuilder<>(cla).where(field + "=?", value));
    }

    /************************************************************************************************
     * 根据字段匹配获取部分数据
     **********************************************************************************************/
    public <T> List<T> getQueryByWhereLength(Class<T> cla, String field, Object[] value, int start, int length) {
        // Adds limit(start, length) to the same equality filter, for example start 20 and length
        // 10 to read one block of matching rows.
        return getOrmDataBase().query(new QueryBuilder<>(cla).where(field + "=?", value).limit(start, length));
    }

    /************************************************************************************************
     * 删除单个数据
     **********************************************************************************************/
    public <T> void delete(T bean) {
        getOrmDataBase().delete(bean);
    }

    public <T> void delete(Class<T> cla) {
        // Passes the class itself rather than a bean, so the delete is aimed at the table mapped
        // to that class instead of one row.
        getOrmDataBase().delete(cla);
    }

    /************************************************************************************************
     * 批量删除
     **********************************************************************************************/
    public <T> void deleteList(List<T> bean) {
        getOrmDataBase().delete(bean);
    }

    /************************************************************************************************
     * 删除数据库
     **********************************************************************************************/
    public void deleteDatabase() {
        getOrmDataBase().deleteDatabase();
    }
}
