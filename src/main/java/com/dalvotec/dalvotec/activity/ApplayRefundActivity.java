/*
 * Opens a refund-application screen for the record passed as the serializable "bean" extra.
 * initDate builds the four candidate fragments, copies the review, status and audit codes out of
 * the bean, and uses getItemType to map them to an index. onTabSelected then hands the bean to
 * that fragment as an argument and swaps the fragment into fm_container.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.fragment.FragmentFactory;

import java.util.ArrayList;

public class ApplayRefundActivity extends AppCompatActivity {


    @BindView(R.id.fm_container)
    FrameLayout fmContainer;

    private ArrayList<Fragment> fragments;
    private int position;
    private MyCustomerRecordList.DataBean dataBean;
    private String reviewStatus;
    private String status;
    private String auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_refund);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        initDate();

    }


    private void initDate() {
        fragments = getFragments();
        dataBean = (MyCustomerRecordList.DataBean) getIntent().getSerializableExtra("bean");
        if (dataBean != null) {
            reviewStatus = dataBean.getReview_status();
            status = dataBean.getStatus();
            auditStatus = dataBean.getAudit_status()+"";
        }
        onTabSelected(getItemType());
    }

    /**
     * Review 1 or 3 gives 0, and review 2 with no status gives 1. Review 2 gives 2 when the status
     * is 1 or 3, or when the status is 2 and the audit is empty, 1, 2 or 3. Review 2, status 2 and
     * audit 4 gives 3, and any other combination stays 0. reviewStatus must be non-null here, and
     * initDate sets it only when the bean is present.
     */
    public int getItemType(){
        int type = 0;
        if (reviewStatus.equals("1") || reviewStatus.equals("3")) {
            type = 0;
        } else if (reviewStatus.equals("2") && status == null) {
            type = 1;
        } else if (reviewStatus.equals("2") && status.equals("1")) {
            type = 2;
        } else if (reviewStatus.equals("2") && status.equals("2") && TextUtils.isEmpty(auditStatus)) {
            type = 2;
        }else if (reviewStatus.equals("2") && status.equals("3")) {
            type = 2;
        } else if (reviewStatus.equals("2") && status.equals("2") && auditStatus.equals("1")) {
            type = 2;
        } else if (reviewStatus.equals("2") && status.equals("2") && auditStatus.equals("2")) {
            type = 2;
        } else if (reviewStatus.equals("2") && status.equals("2") && auditStatus.equals("3")) {
            type = 2;
        } else if (reviewStatus.equals("2") && status.equals("2") && auditStatus.equals("4")) {
            type = 3;
        }

        return type;
    }


    public void onTabSelected(int position) {
        // The size check keeps the index within the four fragments. The bean is attached as an
        // argument before the transaction commits, and replace removes whatever fragment the
        // container held.
        if (fragments != null && position < fragments.size()) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",dataBean);
            fragment.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fm_container, fragment);
            ft.commit();
        }

    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // List order is the index getItemType returns: entry n comes from
        // FragmentFactory.getFragment(n).
        fragments.add(FragmentFactory.getFragment(0));
        fragments.add(FragmentFactory.getFragment(1));
        fragments.add(FragmentFactory.getFragment(2));
        fragments.add(FragmentFactory.getFragment(3));

        return fragments;
    }
}
