/*
 * Binds provinces in a sorted index list: each row shows its name, and a letter header appears
 * only where the first pinyin character differs from the previous row's. Tapping a name opens the
 * drawer at the right edge and passes that row's province to the CallBack.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.Province;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<Province> {

    private CallBack callBack;
    private final DrawerLayout drawerLayout;
    private List<Province> datas;

    public ProvinceAdapter(Context context, int layoutId, List<Province> datas, DrawerLayout drawerLayout, CallBack callBack) {
        super(context, layoutId, datas);
        this.drawerLayout = drawerLayout;
        this.callBack = callBack;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Province item, final int position) {
        // 当前字母
        String frLetter = item.pinyin.charAt(0) + "";
        // 当为第一个的时候，直接显示现在的字母
        if (position > 0) {
            // 拿到上一个字母
            String last = mDatas.get(position - 1).pinyin.charAt(0) + "";
            // Each pinyin needs at least one character. Headers compare first characters exactly:
            // pinyins anhui, aomen and beijing show a header on rows 0 and 2 and hide it on row 1.
            if (frLetter.equals(last)) {
                // Visibility is set in every branch because rows are reused and would otherwise
                // keep the previous row's header state.
                viewHolder.setVisible(R.id.tv_letter, false);
            } else {
                viewHolder.setVisible(R.id.tv_letter, true);
                viewHolder.setText(R.id.tv_letter, frLetter);
            }
        } else {
            viewHolder.setVisible(R.id.tv_letter, true);
            viewHolder.setText(R.id.tv_letter, frLetter);
        }

        viewHolder.setText(R.id.tv_name, item.name);

        viewHolder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开右侧的抽屉布局
                drawerLayout.openDrawer(Gravity.RIGHT);
                // position is captured at bind time, so the callback gets the province that row
                // showed; the drawer opens before the callback runs.
                callBack.getCity(datas.get(position));
            }
        });
    }

    public interface CallBack {
        void getCity(Province province);
    }
}
