package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The phone number field of a gift-coupon row.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
