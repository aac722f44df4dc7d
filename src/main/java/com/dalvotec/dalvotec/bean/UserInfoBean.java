/*
 * An ORMLite table row holding a user's uid under a database-generated id.
 */
package com.dalvotec.dalvotec.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UserInfoBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int uid;
}
