/*
 * Gives create, delete, update and a query by uid over UserInfoBean rows through an ORMLite Dao
 * taken from a DBHelper built from the given Context. A SQLException in any method is caught and
 * printed, so writes fail silently.
 */
package com.dalvotec.dalvotec.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalvotec.dalvotec.bean.UserInfoBean;
import com.dalvotec.dalvotec.db.DBHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户表
 */

public class UserDao {
    private final Dao<UserInfoBean, Integer> dao;
    private final DBHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = new DBHelper(context);
        dao = dbHelper.getDao(UserInfoBean.class);
    }

    public void insert(UserInfoBean userInfoBean) {
        try {
            dao.create(userInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(UserInfoBean userInfoBean) {
        try {
            dao.delete(userInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(UserInfoBean userInfoBean) {
        try {
            dao.update(userInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<UserInfoBean> queryUserInfo(int userID) {
        try {
            QueryBuilder<UserInfoBean, Integer> queryBuilder = dao.queryBuilder();
            // Returns every row whose uid column equals userID, as a list that can be empty or
            // hold several entries.
            Where<UserInfoBean, Integer> where = queryBuilder.where();
            where.eq("uid", userID);
            return where.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null is returned only after a SQLException, which tells failure apart from an empty
        // result.
        return null;
    }

}
