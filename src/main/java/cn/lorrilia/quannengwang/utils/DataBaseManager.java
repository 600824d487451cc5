/*
 * Keeps the current user as a UserBean in the LiteOrm database held by BaseDataBaseManager. Saving
 * replaces every stored user, reading returns the first row or null, and deleting clears the
 * table.
 */
package cn.lorrilia.quannengwang.utils;

import cn.lorrilia.baselibrary.utils.BaseDataBaseManager;
import cn.lorrilia.quannengwang.model.UserBean;

import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

public class DataBaseManager {

    /**
     * 更新保存当前用户信息
     * @param user
     */
    public static void updateUserInfo(UserBean user) {

        // Both branches end in a single insert. The query only decides whether deleteAll runs
        // first, so the table afterwards holds just this user.
        ArrayList<UserBean> userBeans = BaseDataBaseManager.getInstance().getOrmDataBase().query(UserBean.class);
        if (userBeans==null||userBeans.size()==0){
            BaseDataBaseManager.getInstance().getOrmDataBase().insert(user, ConflictAlgorithm.Abort);
        }else {
            BaseDataBaseManager.getInstance().getOrmDataBase().deleteAll(UserBean.class);
            BaseDataBaseManager.getInstance().getOrmDataBase().insert(user, ConflictAlgorithm.Abort);
        }

    }

    /**
     * 清空用户信息
     */
    public static void deleteUserInfo() {
        BaseDataBaseManager.getInstance().getOrmDataBase().delete(UserBean.class);
    }

    /**
     * 获取当前用户
     *
     * @return
     */
    public static UserBean getUserInfo() {
        ArrayList<UserBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(UserBean.class);
        if (list != null && list.size() > 0) {
            // Returns the first row in query order. After updateUserInfo, that row is the only
            // one.
            return list.get(0);
        }
        return null;
    }


}
