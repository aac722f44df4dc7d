package com.dalvotec.dalvotec.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.TimerTask;

/**
 * Scrolls listView by one pixel each time it runs. When scheduled repeatedly, this gives a slow
 * auto-scroll.
 */
public class TimerTasked extends TimerTask {

    private ListView listView;

    /**
     * Create this on the UI thread, because the Handler field binds to the Looper of the creating
     * thread.
     */
    public TimerTasked(Activity activity, ListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // run executes on the Timer's thread, so the scroll is passed to the handler instead of
        // touching the view here.
        Message msg = handler.obtainMessage();
        handler.sendMessage(msg);
    }

    /**
     * Scrolls the list by one pixel on the handler's thread each time the task runs.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            listView.smoothScrollBy(1, 1);
        }
    };
}
