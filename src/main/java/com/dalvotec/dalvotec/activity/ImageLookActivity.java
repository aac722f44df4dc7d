/*
 * Sets the layout, binds ivImage through Butter Knife, then hands the intent's "url" string to
 * GlideUitl to load into it; the @OnClick handler ends the activity.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.util.GlideUitl;

/**
 * Shows the picture at the "url" extra over the whole screen; a tap closes it.
 */
public class ImageLookActivity extends AppCompatActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_look);
        // Must come after setContentView, whose views the binding searches, and before loadImg,
        // which needs ivImage already set.
        ButterKnife.bind(this);
        GlideUitl.loadImg(this, getIntent().getStringExtra("url"), ivImage);
    }

    /**
     * Wired by ImageLookActivity_ViewBinding through a debounced listener on iv_image.
     */
    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        finish();
    }
}
