/*
 * Drives an image banner carousel on top of BaseViewPagerAdapter, using its mContext and mList
 * fields. The page count is reported as Integer.MAX_VALUE and each requested position is wrapped
 * onto the banner list, so swiping appears endless. Each page is a full-size ImageView loaded by
 * Universal Image Loader with shared display options. A tap opens the banner link in
 * WebViewBaseActivity when the link starts with http.
 */
package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gs.xjsyh.bean.webhub.GetBannerBean;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class RotateAdsAdapter extends BaseViewPagerAdapter {
    public static final String INVITE = "invite";
    public static final String REDBAG = "redbag";
    public static final String URL = "url";
    private DisplayImageOptions netOptions;

    public RotateAdsAdapter(Context context, List<GetBannerBean.BannerShow> adsList) {
        mContext = context;
        mList = adsList;
        if (netOptions == null) {
            // Caches on disk and in memory, downsamples by an integer factor and applies EXIF
            // orientation. Images decode as RGB_565, which uses two bytes per pixel and has no
            // alpha.
            netOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .cacheInMemory(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    @Override
    protected List getAdapterList() {
        return mList;
    }

    /**
     * 设置该值，达到轮播的效果
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Create the page for the given position and add it to the container.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns the view of the new page.
     */
    @Override
    protected View getItemView(final ViewGroup container, int position) {
        // Wraps the virtual position onto the real list: with 3 banners, position 7 maps to index
        // 1. The list must not be empty, or the modulo throws ArithmeticException.
        final int index = position % mList.size();
        final GetBannerBean.BannerShow item = (GetBannerBean.BannerShow) mList.get(index);
        ImageView mImageView = new ImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(item.getImageUrl(), mImageView, netOptions);
        //点击时若为http链接则打开网页
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null check comes before startsWith to avoid a NullPointerException. The
                // prefix also admits https links, and any other value does nothing on tap.
                if (item.getBannerUrl() != null && item.getBannerUrl().startsWith("http")) {
                    mContext.startActivity(WebViewBaseActivity.getAcIntent(mContext,item.getBannerUrl()));
                }

            }
        });

        // The page is added to the container here so the pager can show it.
        container.addView(mImageView);
        return mImageView;
    }
}
