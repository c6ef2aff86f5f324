/*
 * Fills one image and two texts from the launching intent's extras and finishes on the back arrow;
 * it loads nothing else.
 */
package com.pellalor.h07y.hhiu;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellalor.h07y.hhiu.base.BaseActivity;

/**
 * One only-watch content page: the "src" image, the "title" and the "text" extras.
 */
public class EveryDayImageContentActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView iv_content = findViewById(R.id.iv_content);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        // A missing "src" gives 0, which leaves the view with no image instead of throwing.
        iv_content.setImageResource(getIntent().getIntExtra("src", 0));
        // A missing extra gives null, and TextView shows null as empty text.
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_content.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
