/*
 * Lists every tuning in tuners with its title, up to six note names and a select icon, and tracks
 * per-row selected and unlocked flags in two lists that run parallel to tuners. A tap on an
 * unselected row either makes it the selected one and hands its tuning to the MainActivity's
 * tunerFragment, or opens the pay dialog when the row is locked. The context must be a
 * MainActivity. tuners, titles, selected and unlocked must be set before binding, and titles and
 * both flag lists must be at least as long as tuners.
 */
package com.pellalor.h07y.hhiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.app.App;

import tuner.engine.app.common.model.InstrumentItem;
import app.main.support.ProDialogManager;

import java.util.ArrayList;

/**
 * Declared with the raw Adapter type, so onBindViewHolder casts each holder to the nested
 * ViewHolder.
 */
public class TunerSelectAdapter extends RecyclerView.Adapter {

    public Context context;


    /**
     * Sets the row count and supplies each row's note names.
     */
    public ArrayList<InstrumentItem> tuners;

    /**
     * Indexed by row position, parallel to tuners.
     */
    public String[] titles;

    /**
     * Each row's id is its position.
     */
    public long getItemId(int position) {
        return position;
    }

    public int getItemCount() {
        return tuners.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        ViewHolder holder = (ViewHolder) viewHolder;
        // With ads disabled this writes true into the shared unlocked list itself, not only into
        // this draw.
        if (App.getInstanceSafe().isAdDisabled()) {
            unlocked.set(i, true);
        }
        // Locked rows show the VIP text and hide the select icon. Unlocked rows do the reverse.
        if (unlocked.get(i)) {
            ViewHolder.getVipText(holder).setVisibility(View.INVISIBLE);
            ViewHolder.getSelectIcon(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getVipText(holder).setVisibility(View.VISIBLE);
            ViewHolder.getSelectIcon(holder).setVisibility(View.INVISIBLE);
        }
        ViewHolder.getTitleText(holder).setText(titles[i]);
        if (selected.get(i)) {
            ViewHolder.getSelectIcon(holder).setImageResource(R.mipmap.ic_select_true);
        } else {
            ViewHolder.getSelectIcon(holder).setImageResource(R.mipmap.ic_select_false);
        }
        // Fills all six note views. Those past the tuning's note count are hidden, so a four-note
        // tuning hides views 5 and 6.
        for (int noteIndex = 0; noteIndex < 6; noteIndex++) {
            if (noteIndex >= tuners.get(i).tuning.getNotes().length) {
                ((TextView) ViewHolder.getTunerTexts(holder).get(noteIndex)).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) ViewHolder.getTunerTexts(holder).get(noteIndex)).setVisibility(View.VISIBLE);
                ((TextView) ViewHolder.getTunerTexts(holder).get(noteIndex)).setText(tuners.get(i).tuning.getNotes()[noteIndex].getName().getLabel());
            }
        }
        ViewHolder.getSelectLayout(holder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A tap on the row that is already selected does nothing.
                if (!selected.get(i)) {
                    if (unlocked.get(i) || App.getInstanceSafe().isAdDisabled()) {
                        // Clears entries 0 through 3 and then marks row i, so the list needs at
                        // least four entries.
                        selected.set(0, false);
                        selected.set(1, false);
                        selected.set(2, false);
                        selected.set(3, false);
                        selected.set(i, true);
                        ((MainActivity) context).tunerFragment.setSave(true);
                        ((MainActivity) context).tunerFragment.pushData(tuners.get(i));
                        // Both the previously selected row and the new one change, so the whole
                        // list is redrawn.
                        notifyDataSetChanged();
                        return;
                    }

                    // A locked row opens the pay dialog with i + 180. For example, row 2 passes
                    // 182.
                    ProDialogManager.getInstance().showPayDialog((MainActivity) context, i + 180);
                }

            }
        });
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tuner_select, viewGroup, false));
    }

    /**
     * tunerTexts holds the six note views in order, so index n shows note n.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText;
        public ImageView selectIcon;
        public ConstraintLayout selectLayout;
        public TextView vipText, tunerText1, tunerText2, tunerText3, tunerText4, tunerText5, tunerText6;

        public ArrayList<TextView> tunerTexts;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_select);
            selectLayout = itemView.findViewById(R.id.cl_select);
            vipText = itemView.findViewById(R.id.tv_vip);
            tunerText1 = itemView.findViewById(R.id.tv_select_tuner_1);
            tunerText2 = itemView.findViewById(R.id.tv_select_tuner_2);
            tunerText3 = itemView.findViewById(R.id.tv_select_tuner_3);
            tunerText4 = itemView.findViewById(R.id.tv_select_tuner_4);
            tunerText5 = itemView.findViewById(R.id.tv_select_tuner_5);
            tunerText6 = itemView.findViewById(R.id.tv_select_tuner_6);
            tunerTexts=new ArrayList<>();
            tunerTexts.add(tunerText1);
            tunerTexts.add(tunerText2);
            tunerTexts.add(tunerText3);
            tunerTexts.add(tunerText4);
            tunerTexts.add(tunerText5);
            tunerTexts.add(tunerText6);
        }

        public static TextView getVipText(ViewHolder viewHolder) {
            return viewHolder.vipText;
        }

        public static ImageView getSelectIcon(ViewHolder viewHolder) {
            return viewHolder.selectIcon;
        }

        public static TextView getTitleText(ViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        /**
         * Returns a raw ArrayList, so callers cast each element to TextView.
         */
        public static ArrayList getTunerTexts(ViewHolder viewHolder) {
            return viewHolder.tunerTexts;
        }

        public static ConstraintLayout getSelectLayout(ViewHolder viewHolder) {
            return viewHolder.selectLayout;
        }
    }


    /**
     * Both are indexed by row position in step with tuners and must be assigned from outside
     * before the first bind.
     */
    public ArrayList<Boolean> selected;
    public ArrayList<Boolean> unlocked;


}
