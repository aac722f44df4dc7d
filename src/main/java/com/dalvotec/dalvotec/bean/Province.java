/*
 * Picker entry that shows its name and sorts by a pinyin string computed once from that name in
 * the constructor.
 */
package com.dalvotec.dalvotec.bean;

import android.support.annotation.NonNull;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.dalvotec.dalvotec.util.PinYinUtil;

public class Province implements Comparable<Province> , IPickerViewData{

    public String name;
    public String id;
    public String pinyin;

    public Province(String id, String name) {
        this.name = name;
        this.id = id;
        // Computed only here, so later writes to the public name field leave pinyin, and with it
        // the sort order, stale.
        this.pinyin= PinYinUtil.getPinYin(name);
    }

    @Override
    public int compareTo(@NonNull Province o) {
        return pinyin.compareTo(o.pinyin);
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
