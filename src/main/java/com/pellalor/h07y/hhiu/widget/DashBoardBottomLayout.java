/*
 * Shows a tuning's notes on six slider slots and highlights the one matching a detected pitch.
 * init inflates and binds the layout, and the note-handling methods return early until setTuning
 * has filled singleLayouts. setPitchDifference drives highlightPitch or resetAllSliders, and every
 * setState on a slot calls back into onSliderChanged, which forwards to sliderListener and
 * collapses the other slots.
 */
package com.pellalor.h07y.hhiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.tuner.PitchDifference;

import lib.common.util.ui.DisplayHelper;
import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;

import java.util.ArrayList;
import java.util.List;

public class DashBoardBottomLayout extends LinearLayout implements  DashBoardBottomSingleLayout.SliderListener {

    /**
     * Kept for setTuning, which casts it to MainActivity, so this view's context must be a
     * MainActivity.
     */
    public Context context;

    @BindView(R.id.db_1)
    public DashBoardBottomSingleLayout db_1;
    @BindView(R.id.db_2)
    public DashBoardBottomSingleLayout db_2;
    @BindView(R.id.db_3)
    public DashBoardBottomSingleLayout db_3;
    @BindView(R.id.db_4)
    public DashBoardBottomSingleLayout db_4;
    @BindView(R.id.db_5)
    public DashBoardBottomSingleLayout db_5;
    @BindView(R.id.db_6)
    public DashBoardBottomSingleLayout db_6;

    @BindView(R.id.ll_dash_bottom)
    public LinearLayout ll_dash_bottom;

    /**
     * Slots holding a note, in tuning order; null until setTuning.
     */
    public List<DashBoardBottomSingleLayout> singleLayouts;

    /**
     * All slots usable for the current note count, before notes are assigned.
     */
    public ArrayList<DashBoardBottomSingleLayout> slotLayouts;
    public PitchDifference pitchDifference;

    public DashBoardBottomSingleLayout.SliderListener sliderListener;

    public DashBoardBottomLayout(Context context) {
        this(context, null);
    }

    public DashBoardBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashBoardBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        this.context = context;
        inflate(context, R.layout.view_dashboard_bottom,this);
        ButterKnife.bind(this);
        LayoutParams layoutParams = (LayoutParams) ll_dash_bottom.getLayoutParams();
        // Height is 1271/1500 of DisplayHelper.getScreenWidth(), e.g. 1500 gives 1271. Multiplying
        // first keeps integer precision. The cast needs ll_dash_bottom's parent to be a
        // LinearLayout.
        layoutParams.height = DisplayHelper.getScreenWidth() * 1271 / 1500;
        ll_dash_bottom.setLayoutParams(layoutParams);
    }

    public void releaseNote(Note note){
        if (singleLayouts != null) {
            for (DashBoardBottomSingleLayout singleLayout : singleLayouts) {
                // Slots are matched by note name and octave, not by Note identity; state 0 reverts
                // to the outline image and, through the callback, collapses every other slot.
                if (singleLayout.getNote().getName().equals(note.getName()) && singleLayout.getNote().getOctave() == note.getOctave()) {
                    singleLayout.setState(0,false);
                }
            }
        }
    }

    public void setColor(int color) {
    }

    public void refreshColors(){
        if (singleLayouts != null) {
            for (DashBoardBottomSingleLayout singleLayout : singleLayouts) {
                // Only collapsed slots change, since raised ones keep white text.
                singleLayout.refreshTextColor();
            }
        }
    }

    public void restoreUpSliders(){
        if (singleLayouts == null) return;
        for (DashBoardBottomSingleLayout singleLayout:singleLayouts){
            // Raised slots either collapse or get the outline image, depending on the "isAuto"
            // preference read in updateSliderImage.
            if (singleLayout.getIsUp()) singleLayout.updateSliderImage();
        }
    }

    public final void highlightPitch() {
        if (singleLayouts == null) return;
        for (DashBoardBottomSingleLayout singleLayout:singleLayouts){
            if (singleLayout.getNote().getName().equals(pitchDifference.note.getName()) && singleLayout.getNote().getOctave() == pitchDifference.note.getOctave()) {
                // Off by more than 10 cents shows state 1, within ±10 state 2; e.g. -12.5 gives 1
                // and 8 gives 2. Either way setState's callback collapses the other slots.
                if (Math.abs(pitchDifference.cents) > 10) {
                    singleLayout.setState(1,false);
                } else {
                    singleLayout.setState(2,false);
                }
            }
        }
    }

    public void setPitchDifference(final PitchDifference newPD) {
        pitchDifference = newPD;
        if (newPD == null) {
            resetAllSliders();
        } else {
            highlightPitch();
        }
    }


    public void setSliderCall(DashBoardBottomSingleLayout.SliderListener sliderListener) {
        this.sliderListener = sliderListener;
    }

    public void setTuning(Tuning noteSet){
        if (noteSet == null) return;
        // Both lists are rebuilt on each call, so repeated tunings do not pile up slots.
        singleLayouts = new ArrayList<>();
        slotLayouts = new ArrayList<>();
        slotLayouts.add(db_1);
        slotLayouts.add(db_2);
        slotLayouts.add(db_3);
        slotLayouts.add(db_4);
        slotLayouts.add(db_5);
        slotLayouts.add(db_6);
        // Four notes use db_2 to db_5, five use db_1 to db_5, and six use all slots.
        if (noteSet.getNotes().length == 4) {
            db_1.setVisibility(INVISIBLE);
            db_6.setVisibility(INVISIBLE);
            // Index 5 goes before 0: removing 0 first would shrink the list to five and make
            // remove(5) throw.
            slotLayouts.remove(5);
            slotLayouts.remove(0);
        }
        if (noteSet.getNotes().length == 5) {
            db_6.setVisibility(INVISIBLE);
            slotLayouts.remove(5);
        }
        int i = 0;
        for (Note n:noteSet.getNotes()){
            // Slots hidden by an earlier four- or five-note tuning are shown again here when a
            // longer tuning reuses them.
            slotLayouts.get(i).setVisibility(VISIBLE);
            slotLayouts.get(i).setNote(n);
            slotLayouts.get(i).setAnimateCallBack(this);
            // Each slot gets the tuner fragment's name, which picks its colour family.
            slotLayouts.get(i).setName(((MainActivity) context).tunerFragment.getName());
            singleLayouts.add(slotLayouts.get(i));
            i++;
        }
    }

    @Override
    public void onSliderChanged(int index, Note note, boolean click) {
        // The first argument is the state passed to setState; forwarding happens before the other
        // slots collapse.
        if (sliderListener != null) sliderListener.onSliderChanged(index, note, click);
        resetOtherSliders(note);
    }

    public final void resetOtherSliders(Note currentNote) {
        if (singleLayouts == null)return;
        for (DashBoardBottomSingleLayout singleLayout:singleLayouts){
            if (!(singleLayout.getNote().getName().equals(currentNote.getName()) && singleLayout.getNote().getOctave() == currentNote.getOctave())){
                singleLayout.collapse();
            }
        }
    }

    public final void resetAllSliders(){
        if (singleLayouts == null) return;
        for (DashBoardBottomSingleLayout singleLayout:singleLayouts){
            singleLayout.collapse();
        }
    }
}
