package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.CityBean;

import java.util.List;

/**
 * City and district names of the address picker, drawn as the province names are.
 */
public class AddCityAdapter extends AddProvinceAdapter {
    public AddCityAdapter(List<CityBean.DataBean> list, Context context) {
        super(list, context);
    }
}
