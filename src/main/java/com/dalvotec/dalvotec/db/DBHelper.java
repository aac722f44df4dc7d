/*
 * Opens dalvotec.db at schema version 1 and creates both tables on first open. On any version
 * change it drops both tables and rebuilds them, so every stored row is lost. Every SQLException
 * is rethrown as IllegalStateException, so callers handle no checked exceptions.
 */
package com.dalvotec.dalvotec.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvotec.dalvotec.bean.ReceiptAddressBean;
import com.dalvotec.dalvotec.bean.UserInfoBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's ORMLite database: the user table and the receipt address table.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    public DBHelper(Context context) {
        // Raising this version number makes the next open run onUpgrade, which wipes both tables.
        super(context, "dalvotec.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, UserInfoBean.class);
            // If this second create fails, the first table already exists and the thrown exception
            // ends onCreate.
            TableUtils.createTable(connectionSource, ReceiptAddressBean.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument ignores errors, so a table that is already missing does not stop
            // the rebuild.
            TableUtils.dropTable(connectionSource, UserInfoBean.class, true);
            TableUtils.dropTable(connectionSource, ReceiptAddressBean.class, true);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after both drops, because creating a table that still exists would fail.
        onCreate(database, connectionSource);
    }

    /**
     * As the parent's, but a failure is unchecked, so the DAOs can fetch theirs in a constructor.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        try {
            return super.getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
