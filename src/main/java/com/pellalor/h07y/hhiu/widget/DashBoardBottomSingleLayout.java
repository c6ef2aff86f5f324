/*
 * Draws one tuning slot that switches between a collapsed look (small image, coloured text) and a
 * raised look (big image, white text), tracked by isUp. setState raises the slot, sets its big
 * image and reports to the SliderListener; collapse lowers it again. name, set through setName,
 * chooses the green, red2 or yellow variant of each image and text colour.
 */
package com.pellalor.h07y.hhiu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.R;
import core.shared.audio.api.tuning.Note;

public class DashBoardBottomSingleLayout extends RelativeLayout {

    /**
     * True while the big image is shown; setState sets it and collapse clears it.
     */
    public boolean isUp;

    @BindView(R.id.tv_slider)
    public TextView tvSlider;
    @BindView(R.id.img_slider)
    public ImageView imgSlider;
    @BindView(R.id.img_slider_big)
    public ImageView imgSliderBig;
    @BindView(R.id.rl_slider)
    public RelativeLayout rlSlider;

    public Note note;

    /**
     * Empty until setName, which makes every colour choice fall to the yellow branch.
     */
    public String name = "";

    public SliderListener listener;

    public DashBoardBottomSingleLayout(Context context) {
        this(context, null);
    }

    public DashBoardBottomSingleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends in init, so the child views are inflated and bound before any setter
     * runs.
     */
    public DashBoardBottomSingleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        inflate(context, R.layout.view_dashboard_bottom_single,this);
        ButterKnife.bind(this);
        rlSlider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lifting a finger on the slider sets state 0 as a user action; returning false
                // leaves the event to rlSlider's own handling as well.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setState(0,true);
                }
                return false;
            }
        });
    }

    public void setNote(Note newNote) {
        note = newNote;
        // The shown text is getLabel of the note's name, so newNote must not be null.
        tvSlider.setText(newNote.getName().getLabel());
    }

    /**
     * 动画划动的接口
     */
    public void setAnimateCallBack(SliderListener callback) {
        this.listener = callback;
    }

    public boolean getIsUp(){
        return isUp;
    }

    public Note getNote(){
        return note;
    }

    public void setName(String n){
        name = n;
    }

    /**
     * 动画划动的接口
     */
    public interface SliderListener {
        /**
         * Receives the state, the note and whether a touch caused it; DashBoardBottomLayout
         * implements it to collapse the other slots.
         */
        void onSliderChanged(int index, Note note, boolean click);
    }

    /**
     * State 0 shows the outline image, 1 red and 2 filled. The colour family follows name: "贝斯"
     * green, "小提琴" or "中提琴" red2, anything else yellow. Other states change no image but still
     * notify and expand.
     */
    public void setState(int state,boolean fromUser){
        // Without bound views the call does nothing, including the listener callback.
        if (imgSliderBig == null) return;
        switch (state) {
            case 0:
                if (name.equals("贝斯")) {
                    imgSliderBig.setImageResource(R.drawable.bg_green_21_none);
                } else if (name.equals("小提琴") || name.equals("中提琴")) {
                    imgSliderBig.setImageResource(R.drawable.bg_red2_21_none);
                } else {
                    imgSliderBig.setImageResource(R.drawable.bg_yellow_21_none);
                }
                break;
            case 1:
                imgSliderBig.setImageResource(R.drawable.bg_red_21);
                break;
            case 2:
                if (name.equals("贝斯")) {
                    imgSliderBig.setImageResource(R.drawable.bg_green_21);
                } else if (name.equals("小提琴") || name.equals("中提琴")) {
                    imgSliderBig.setImageResource(R.drawable.bg_red2_21);
                } else {
                    imgSliderBig.setImageResource(R.drawable.bg_yellow_21);
                }
                break;
        }
        // The listener hears every call, even when the slot is already raised, with fromUser
        // passed on as click.
        if (listener != null) {
            listener.onSliderChanged(state, note, fromUser);
        }

        // Raising happens once; later calls only swap the big image.
        if (!isUp) {
            imgSlider.setVisibility(GONE);
            imgSliderBig.setVisibility(VISIBLE);
            tvSlider.setTextColor(Color.WHITE);
            isUp = true;
        }
    }

    public void refreshTextColor(){
        // Raised slots keep white text, so only collapsed ones are recoloured.
        if (!isUp) {
            if (name.equals("贝斯")) {
                tvSlider.setTextColor(0xff679c83);
            } else if (name.equals("小提琴") || name.equals("中提琴")) {
                tvSlider.setTextColor(0xff975242);
            } else {
                tvSlider.setTextColor(0xff98715b);
            }
        }
    }

    public void updateSliderImage(){
        if (imgSliderBig == null) return;
        // With "isAuto" set the slot collapses; otherwise it stays raised but shows the outline
        // image, as state 0 does, without calling the listener.
        if (PreferenceUtil.getBoolean("isAuto", false)) {
            collapse();
        } else {
            if (name.equals("贝斯")) {
                imgSliderBig.setImageResource(R.drawable.bg_green_21_none);
            } else if (name.equals("小提琴") || name.equals("中提琴")) {
                imgSliderBig.setImageResource(R.drawable.bg_red2_21_none);
            } else {
                imgSliderBig.setImageResource(R.drawable.bg_yellow_21_none);
            }
        }
    }

    public void collapse() {
        // Collapsing an already collapsed slot does nothing and never calls the listener.
        if (isUp) {
            imgSlider.setVisibility(VISIBLE);
            imgSliderBig.setVisibility(GONE);
            if (name.equals("贝斯")) {
                tvSlider.setTextColor(0xff679c83);
            } else if (name.equals("小提琴") || name.equals("中提琴")) {
                tvSlider.setTextColor(0xff975242);
            } else {
                tvSlider.setTextColor(0xff98715b);
            }
            isUp = false;
        }
    }

    @OnClick({R.id.tv_slider})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_slider:
                break;
        }
    }
}
