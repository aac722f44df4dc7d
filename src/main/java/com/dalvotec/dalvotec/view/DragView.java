/*
 * Shows a draggable floating badge, an image with a count label, as its own window added through
 * WindowManager. Dragging moves the window by rewriting the shared layout params, and each
 * position is saved under the x and y keys of the APPSET preferences. A touch that moves less than
 * 5 pixels counts as a click. The isShow flag ensures the view is added or removed only once.
 */
package com.dalvotec.dalvotec.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;

/**
 * @method: 可拖拽的悬浮控件
 */

public class DragView extends LinearLayout {

    private WindowManager windowManager;
    private View.OnClickListener mClickListener;
    /**
     * Shared by show, showAtLocation and updateViewPosition; changes take effect only when passed
     * to addView or updateViewLayout.
     */
    private WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
    /**
     * Touch point inside the view at ACTION_DOWN. It is subtracted while dragging, so the view
     * keeps its offset under the finger instead of jumping its corner to it.
     */
    private float mTouchX;
    private float mTouchY;
    private float x;
    private float y;
    private int screenWidth;
    private int screenHeight;
    private int imgId=R.drawable.app_logo;
    private int startX;
    private int startY;
    private ImageView iv;
    private TextView tv;
    private LinearLayout ly;
    /**
     * WindowManager throws when a view is added twice or a view it does not hold is removed, hence
     * this guard.
     */
    boolean isShow=false;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public DragView(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("APPSET", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        initView(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowManager.LayoutParams getWindowManagerParams() {
        return windowManagerParams;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * @method:初始化UI
     */
    public void initView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕的宽高
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        View contentView = LayoutInflater.from(context).inflate(R.layout.dragview, null);
        iv = contentView.findViewById(R.id.iv);
        tv = contentView.findViewById(R.id.tv_drag);
        ly = contentView.findViewById(R.id.ly_drag);
        this.addView(contentView);
        // 设置LayoutParams的各项参数
        windowManagerParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION; // 设置window type
        windowManagerParams.format = PixelFormat.RGBA_8888; // 设置图片格式

        windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;// 不获取焦点，窗口外的触摸事件交给后面的窗口

        windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
        // The default spot is the right edge minus the measured width, at half the screen height
        // (y = 960 on a 1920-pixel-tall screen). Each saved coordinate replaces its default on its
        // own, and -1 means not saved.
        int x=screenWidth-contentView.getMeasuredWidth();
        int y=screenHeight>>1;
        if (sharedPreferences.getInt("x", -1)!=-1){
            x = sharedPreferences.getInt("x", -1);
        }
        if (sharedPreferences.getInt("y", -1)!=-1){
            y=sharedPreferences.getInt("y", -1);
        }
        windowManagerParams.x=x; // 以屏幕左上角为原点，设置x、y初始值
        windowManagerParams.y=y;
        // 设置悬浮窗口长宽数据
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public ImageView getImageView(){
        return iv;
    }

    public void setCount(String count){
        // The badge hides for null, empty or "0"; otherwise it shows the text as given, e.g. "12".
        if (TextUtils.isEmpty(count)||"0".equals(count)){
            ly.setVisibility(GONE);
        }else{
            ly.setVisibility(VISIBLE);
            tv.setText(count+"");
        }
    }

    public void setImgResource(int id){
        imgId=id;
        iv.setImageResource(imgId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取当前控件的绝对坐标 减去状态栏的高度
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        x = event.getRawX();
        // Raw coordinates start at the screen top. Taking off the status bar height, read from the
        // visible frame, lets y feed the window position.
        y = event.getRawY()-statusBarHeight;
        Log.i("tag", "currX" + x + "====currY" + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                startX = (int) x;
                startY = (int) y;
                Log.i("tag", "startX" + mTouchX + "====startY"
                        + mTouchY);
                break;

            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;

            case MotionEvent.ACTION_UP:
                updateViewPosition();
                mTouchX = mTouchY = 0;
                // Tap check: down at (100, 200) and up at (103, 198) moves under 5 pixels on both
                // axes and fires the click. The small move before it is still saved.
                if (Math.abs((x-startX))<5&&Math.abs((y-startY))<5&&mClickListener!=null){
                    mClickListener.onClick(this);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏悬浮窗口
     */
    public void hide() {
        if (isShow){
            windowManager.removeView(this);
            isShow=false;
        }
    }

    /**
     * 显示悬浮窗口
     */
    public void show() {
        if (!isShow){
            windowManager.addView(this, windowManagerParams);
            isShow=true;
        }
    }

    public void showAtLocation(int[] location){
        show();
        // The position is set after show, so updateViewLayout gets a view already in the window.
        // location needs at least two entries, x then y.
        windowManagerParams.x=location[0];
        windowManagerParams.y=location[1];
        windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mClickListener=l;
    }

    /**
     * 更新悬浮窗口坐标位置
     */
    private void updateViewPosition() {
        // 更新浮动窗口位置参数
        windowManagerParams.x = (int) (x - mTouchX); // 减去偏移量
        windowManagerParams.y = (int) (y - mTouchY);
        // Saved on every call so that initView reads the spot back for the next DragView; commit
        // writes before returning.
        editor.putInt("x", (int) (x - mTouchX));
        editor.putInt("y", (int) (y - mTouchY));
        editor.commit();
        windowManager.updateViewLayout(this, windowManagerParams); // 刷新显示
    }
}
