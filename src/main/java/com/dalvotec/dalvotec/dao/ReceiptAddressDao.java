/*
 * Wraps an ORMLite Dao for ReceiptAddressBean rows, taken from a DBHelper that each instance
 * builds from the given Context. It offers create, delete and update calls plus two queries
 * filtered on the uid column. Every method catches SQLException, prints the stack trace and
 * carries on, so callers get no error signal from writes and get null from failed queries.
 */
package com.dalvotec.dalvotec.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalvotec.dalvotec.bean.ReceiptAddressBean;
import com.dalvotec.dalvotec.db.DBHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 收货地址表
 */

public class ReceiptAddressDao {
    private final Dao<ReceiptAddressBean, Integer> dao;
    private final DBHelper dbHelper;

    public ReceiptAddressDao(Context context) {
        dbHelper = new DBHelper(context);
        dao = dbHelper.getDao(ReceiptAddressBean.class);
    }

    public void insert(ReceiptAddressBean receiptAddressBean) {
        try {
            dao.create(receiptAddressBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(ReceiptAddressBean receiptAddressBean) {
        try {
            dao.delete(receiptAddressBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(ReceiptAddressBean receiptAddressBean) {
        try {
            dao.update(receiptAddressBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ReceiptAddressBean> queryUserAddress(int userID) {
        try {
            QueryBuilder<ReceiptAddressBean, Integer> queryBuilder = dao.queryBuilder();
            Where<ReceiptAddressBean, Integer> where = queryBuilder.where();
            where.eq("uid", userID);
            return where.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
       // Reached only when the query threw, so null here means failure, while a successful query
       // with no matches yields the list ORMLite returns.
       return null;
    }
    public ReceiptAddressBean queryUserSelectAddress(int userID, int isSelect) {
        try {
            QueryBuilder<ReceiptAddressBean, Integer> queryBuilder = dao.queryBuilder();
            Where<ReceiptAddressBean, Integer> where = queryBuilder.where();
            where.eq("uid", userID).and().eq("isSelect",isSelect);
            // Both the uid and isSelect conditions must hold; if several rows match, only the
            // first entry of the returned list is used, and no match gives null, same as a
            // failure.
            List<ReceiptAddressBean> list = where.query();
            if (list != null&&list.size()>0) {
                return list.get(0);
            }
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
