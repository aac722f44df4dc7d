/*
 * Builds and opens a share panel through the OnekeyShare library for a link with text, an image
 * and a publisher name. Weibo and QQ entries are hidden. The same link serves as the title link,
 * the share URL and the tail of the text.
 */
package com.dalvotec.dalvotec.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtil {
    /**
     * 分享可以是链接，可以是任意内容
     *
     * @param shareContent:分享文字
     * @param linkUrl:分享链接
     */
    public static void showShare(Context context, String linkUrl, String shareContent, String imgUrl,String shareQQContent,String rootName) {
        OnekeyShare oks = null;
        if (oks == null) {
            // 创建分享对象
            oks = new OnekeyShare();
        }
        oks.setSilent(true);
        oks.disableSSOWhenAuthorize();
        //不要QQ平台和新浪平台
        oks.addHiddenPlatform("SinaWeibo");
        oks.addHiddenPlatform("Qzone");
        oks.addHiddenPlatform("QQ");
        oks.addHiddenPlatform("QZone");
        // 标题
        oks.setTitle("示例商城");
        // 标题的超链接
        oks.setTitleUrl(linkUrl);
        // text是分享文本
        oks.setText(shareContent + linkUrl);
        // imageUrl是网络图片地址
        oks.setImageUrl(imgUrl);
        // 分享链接
        oks.setUrl(linkUrl);
        // comment是用户对此分享的评论
        oks.setComment(shareContent);
        // site是此内容的发布者名称
        oks.setSite(rootName);
        // siteUrl是此内容的发布者网站
        oks.setSiteUrl("https://www.shop.example/index.php");
        // 启动分享GUI
        oks.show(context);
    }
}
