/*
 * Abstract AppCompatActivity base that requires subclasses to implement a three-argument loadData.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseAcitivityCopy extends AppCompatActivity {
    public abstract void loadData(String userId, boolean isShowBackView, boolean isShowOkView);
}
