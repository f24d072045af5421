/*
 * Shares a web link with a title, thumbnail and description to QQ, Qzone, WeChat or WeChat Moments
 * through the Umeng share SDK, after the user picks a target in a DialogSharePick. The public
 * constructor must run first: it stores the context in a static field that dialogShare, the share
 * actions and the shared listener all read. That context has to be an Activity, since it is cast
 * for each share and for the finishing check. Each later construction replaces the context for all
 * of them.
 */
package com.gs.xjsyh.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.gs.xjsyh.ui.view.dialog.DialogSharePick;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {
    /**
     * The listener reads this when a callback fires, not when the share starts, so its toasts use
     * whichever context was stored last.
     */
    private static Context mContext;

    private ShareUtil() {
    }

    public ShareUtil(Context context) {
        ShareUtil.mContext = context;
    }

    /**
     * title 分享标题
     * conten 分享内容
     * bitmap 分享图片
     * url 跳转url
     */
    public static void dialogShare(String title, String content, UMImage bitmap, String url) {
        // One UMWeb is built per call and captured by the pick listener, so every platform chosen
        // from this dialog shares the same link, title, thumbnail and description.
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(bitmap);  //缩略图
        web.setDescription(content);//描述

        // The dialog is built from mContext before the null check below, so dialogShare depends on
        // the constructor having stored a context.
        DialogSharePick dialogSharePick = new DialogSharePick(mContext);
        dialogSharePick.setCanceledOnTouchOutside(true);
        dialogSharePick.setSharePickInface(new DialogSharePick.SharePickInface() {
            @Override
            public void pick(String pickName) {
                // pickName selects the platform, and a name matching none of the four branches
                // shares nothing. Failures such as mContext not being an Activity are printed and
                // otherwise ignored.
                if ("pickQQ".equals(pickName)) {
                    try {
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                .withMedia(web)
                                .setCallback(umShareListener)//回调监听器
                                .share();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("pickQQZone".equals(pickName)) {
                    try {
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                .withMedia(web)
                                .setCallback(umShareListener)//回调监听器
                                .share();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("pickWx".equals(pickName)) {
                    try {
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                .withMedia(web)
                                .setCallback(umShareListener)//回调监听器
                                .share();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("pickWxCircle".equals(pickName)) {
                    try {
                        new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                .withMedia(web)
                                .setCallback(umShareListener)//回调监听器
                                .share();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The dialog shows only when it is not already showing, a context exists and the Activity
        // is not finishing; otherwise the call ends without showing anything.
        if (!dialogSharePick.isShowing() && mContext != null && !((Activity) mContext).isFinishing()) {
            dialogSharePick.show();
        }
    }

    /**
     * One listener object serves every share. onStart does nothing, and each other outcome shows a
     * short toast on mContext.
     */
    static UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };
}
