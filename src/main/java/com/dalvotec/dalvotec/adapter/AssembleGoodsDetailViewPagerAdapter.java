/*
 * Builds the pages of a ViewPager that shows goods media. getCount multiplies the list size by
 * 100000, so the pager appears endless, and every position is mapped back to a URL by modulo. A
 * URL without ".mp4" becomes an ImageView loaded by Glide. Otherwise a video layout is inflated,
 * with tap-to-pause and tap-to-play controls. instantiateItem adds each page to the container and
 * destroyItem removes it.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.view.CustomerVideoView;

import java.util.ArrayList;

public class AssembleGoodsDetailViewPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imgUrls;

    public AssembleGoodsDetailViewPagerAdapter(Context context, ArrayList<String> imgUrls) {
        this.context = context;
        this.imgUrls = imgUrls;
    }

    @Override
    public int getCount() {
        // For example, 3 URLs give 300000 pages. A null or empty list gives 0 pages, so
        // instantiateItem never takes a modulo by zero.
        return imgUrls != null && imgUrls.size() >0 ? imgUrls.size() * 100000 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }

    /**
     * Shows an image, or a video player for ".mp4" entries.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 URLs, position 100004 maps to index 2.
        String url = imgUrls.get(position % imgUrls.size());
        View view;
        // ".mp4" anywhere in the URL, not only at the end, selects the video branch.
        if (!url.contains(".mp4")) {
            final ImageView imageView=new ImageView(context);
            view=imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            Glide.with(context).load("https://www.shop.example/" + url).into(imageView);
            container.addView(view);
        } else {

            // The layout is inflated without a parent, so its size is set here as a square of the
            // screen width.
            view = LayoutInflater.from(context).inflate(R.layout.item_vedio, null);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), UIUtil.getScreenWidth());
            view.setLayoutParams(lp);
            final CustomerVideoView videoView = (CustomerVideoView) view.findViewById(R.id.video);
            final ImageView imageView= (ImageView) view.findViewById(R.id.iv_pause);
            final ImageView imgBacground = (ImageView)view.findViewById(R.id.iv_background);
            videoView.setZOrderOnTop(true);
            // Tapping the background pauses playback and shows the play icon. Tapping that icon
            // resumes playback and hides it again.
            imgBacground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoView.pause();
                    imageView.setVisibility(View.VISIBLE);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoView.start();
                    imageView.setVisibility(View.GONE);
                }
            });
            videoView.setVideoURI(Uri.parse("https://www.shop.example/"+url));
            videoView.requestFocus();
            container.addView(view);

        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
