/*
 * Returns one fragment per tab position, creating it on first request and keeping it in a static
 * map so every later call gets the same instance.
 */
package com.dalvotec.dalvotec.fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentFactory {

    /**
     * Static, so cached fragments outlive any single screen and are shared by all callers in the
     * process.
     */
    private static Map<Integer, BaseFragment> mCaches = new LinkedHashMap<>();

    public static BaseFragment getFragment(int position) {
        BaseFragment fragment = mCaches.get(position);
        if(fragment == null) {
            switch (position) {
                case 0://服务未处理
                    fragment = new NoHandServiceFragment();
                    break;
                case 1://服务审核通过未处理
                    fragment = new ServiceReviewPassFragment();
                    break;
                case 2://退款中卖家同意
                    fragment = new RefundSellerPassFragment();
                    break;
                case 3://退款中更新物流信息
                    fragment = new RefundUpdateInfoFragment();
                    break;
            }
            // Stored even when no case matched, so a position outside 0 to 3 caches and returns
            // null.
            mCaches.put(position, fragment);
        }
        return fragment;
    }
}
