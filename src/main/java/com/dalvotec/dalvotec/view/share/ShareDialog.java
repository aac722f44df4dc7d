/*
 * Builds and shows a bottom share sheet whose two buttons send a webpage message either to a
 * WeChat chat or to the WeChat timeline, using the SDK handle held by MyApplication. showDialog
 * inflates the layout and stores the views, the dialog and the thumbnail image in static fields,
 * then wires the click listeners. shareUrl reads that static image when a button is clicked.
 * Because this state is static, only one sheet is tracked at a time, and dismissing the tracked
 * dialog clears all of it. dismiss and destoryDialog act on whichever dialog is currently stored.
 */
package com.dalvotec.dalvotec.view.share;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.dalvotec.dalvotec.global.MyApplication;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog {

    private Context mContext;
    private static View dialogView;
    /**
     * Thumbnail source set by showDialog and read by shareUrl on click; when it is null, shareUrl
     * falls back to the app logo.
     */
    private static Bitmap wxImg;
    private URL wxStringToUrl;
    private static LinearLayout rlwechat, rlfriend;//微信，微信朋友圈
    private static RelativeLayout rllogout;// 取消
    static AlertDialog dialog;
    static AlertDialog.Builder builder;
    private RecyclerView recyclerView;

    private List<ShareInfo> shareInfos = new ArrayList<>();




    /**
     * Only fills shareInfos with the chat and timeline entries; the sheet itself is shown through
     * the static showDialog.
     */
    public ShareDialog(Context mContext) {
        this.mContext = mContext;
        initShareInfo();
    }

    private void initShareInfo() {


        ShareInfo wechatInfo = new ShareInfo(R.drawable.ic_wechat,"微信");
        shareInfos.add(wechatInfo);

        ShareInfo friendsInfo = new ShareInfo(R.drawable.ic_comment,"朋友圈");
        shareInfos.add(friendsInfo);

    }



    /**
     * image may be null; it is kept in wxImg until the tracked dialog is dismissed, and then it is
     * cleared.
     */
    public static void showDialog(final Context mContext, final String url, final String title, final String description, Bitmap image) {
        // 获取Dialog布局
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null, false);
        // 微信
        rlwechat = (LinearLayout) dialogView.findViewById(R.id.layout_share_wechat);
        // 朋友圈
        rlfriend = (LinearLayout) dialogView.findViewById(R.id.layout_share_friend);
        // 取消按钮
        rllogout = (RelativeLayout) dialogView.findViewById(R.id.layout_logout);
        GoodsDetailInfo goodsDetailInfo = new GoodsDetailInfo();


            wxImg = image;

        // 微信
        rlwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat shares pass the caller's description, while the timeline button below sends
                // a fixed description instead.
                shareUrl(mContext,url,title,description, SendMessageToWX.Req.WXSceneSession);
            }
        });
        // 朋友圈
        rlfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareUrl(mContext, url,title, "域农网委托第三方物流免费配送", SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        // 取消
        rllogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field at click time, so it closes the dialog assigned further
                // down, which is set before the sheet is shown and can be clicked.
                dialog.dismiss();
            }
        });
        // 创建Dialog
        builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the shared statics only if the dismissed dialog is still the tracked one;
                // if showDialog has since built a newer dialog, closing the old one leaves the new
                // state intact.
                if (dialog == d) {
                    dialog = null;
                    builder = null;
                    dialogView = null;
                    rlwechat = null;
                    rlfriend = null;
                    rllogout = null;
                    wxImg = null;
                }
            }
        });
        // Window features have to be requested before the dialog is shown, so this call runs ahead
        // of show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();// 获取属性
        // Bottom gravity, full width and height, and zero decor padding make the sheet fill the
        // window from the bottom edge on a white background.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.show();
    }

    /**
     * 分享内容
     *
     * @param text
     * @param scene
     */
    private static void wxShare(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = scene;
        req.message = msg;
        MyApplication.getApp().iwxapi.sendReq(req);
    }

    /**
     * 分享网页
     */
    private static void shareUrl(Context context, String shareUrl, String title, String description, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl; // 点击分享信息跳转的URL
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        Bitmap thumb;
        if (wxImg != null) {
            // Scales the caller's image to a 50 by 50 thumbnail without keeping its aspect ratio;
            // for example, a 400 by 200 bitmap becomes 50 by 50 and is stretched vertically.
            thumb = Bitmap.createScaledBitmap(wxImg, 50, 50, true);
            wxMediaMessage.setThumbImage(thumb);
        } else {// 设置默认图片
            thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            wxMediaMessage.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request; WeChat returns it in the response's
        // transaction field, which WXEntryActivity logs.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = scene;
        req.message = wxMediaMessage;
        // The send goes through the shared IWXAPI in MyApplication, and the outcome arrives later
        // in WXEntryActivity.onResp as a message-send response.
        MyApplication.getApp().iwxapi.sendReq(req);
    }

    /**
     * 关闭分享对话框
     */
    public static boolean dismiss() {
        // Returns true only when a tracked dialog was open; closing it fires the dismiss listener,
        // which clears the static state.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 销毁分享对话框
     *
     */
    public static void destoryDialog() {
        // Cancels the dialog and drops the reference, so a later call to dismiss() returns false.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
