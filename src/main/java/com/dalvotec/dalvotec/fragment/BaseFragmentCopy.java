/*
 * Abstract Fragment base that requires subclasses to implement loadData().
 */
package com.dalvotec.dalvotec.fragment;

import android.support.v4.app.Fragment;

public abstract class  BaseFragmentCopy extends Fragment {

    public abstract void loadData();
}
