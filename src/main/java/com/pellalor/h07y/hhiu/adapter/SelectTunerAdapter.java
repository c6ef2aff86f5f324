/*
 * Shows the tunings for one instrument type as a list in which each row can expand to show its
 * note names and can be marked as the chosen tuning. The constructor picks the title set and the
 * row layout from the type, and it reads the tuning list from the hosting TunerSelectActivity, so
 * the context must be that activity. tunerIds maps each row to an index in that list. currentIndex
 * tracks the chosen row and selectedPosition the expanded one. Row taps report back to the
 * activity through unlockWithAd and then redraw the list, and getTunerId returns the id at
 * currentIndex.
 */
package com.pellalor.h07y.hhiu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.TunerSelectActivity;
import com.pellalor.h07y.hhiu.app.App;

import tuner.engine.app.common.model.InstrumentItem;

import java.util.ArrayList;
import java.util.List;

public class SelectTunerAdapter extends RecyclerView.Adapter<SelectTunerAdapter.ViewHolder> {


    /**
     * The row whose child panel is expanded. NO_POSITION means no row is expanded.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public Context context;
    /**
     * Holder of the expanded row. A tap on another row's left area collapses it directly through
     * this reference.
     */
    public ViewHolder selectedHolder;
    public int itemType;
    /**
     * The row drawn as chosen, and the index getTunerId reads from tunerIds.
     */
    public int currentIndex = 0;
    /**
     * One entry per row, and its length sets the row count. Each value is an index into tuners,
     * not a position.
     */
    public int[] tunerIds;
    public String[] titles;
    public List<InstrumentItem> tuners;

    /**
     * With the default -1 no bound position matches, so the holder capture in onBindViewHolder
     * does nothing until this is set.
     */
    public int initialIndex = -1;

    /**
     * Limits that holder capture to the first matching bind, so later rebinds of the same position
     * do not overwrite selectedHolder.
     */
    public boolean initApplied;

    public SelectTunerAdapter(Context context, int[] data, int type) {
        this.itemType = type;
        this.tunerIds = data;
        // The cast means the context must be a TunerSelectActivity, or construction throws
        // ClassCastException.
        this.tuners = ((TunerSelectActivity)context).getTunerList();
        this.context = context;
        initTitles(itemType);

        currentIndex = 0;
        // For type 3 with ads enabled and the first stored flag unset, the starting row comes from
        // two other flags. The first one wins and gives row 1, the second gives row 2, and
        // otherwise the row stays 0.
        if (itemType == 3 && !App.getInstanceSafe().isAdDisabled() && !PreferenceUtil.getBoolean("music_ad_get_4", false)) {
            if (PreferenceUtil.getBoolean("music_ad_get_12", false)) {
                currentIndex = 1;
            } else if (PreferenceUtil.getBoolean("music_ad_get_13", false)) {
                currentIndex = 2;
            }
        }

        Log.e("zv1v3",  currentIndex + " positionw=" + itemType);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        Log.e("a13vv", itemType + "");
        // Type 1 uses one layout, types 3 and 5 another, and all other types the default. Each
        // layout must contain every view id that ViewHolder looks up.
        if (itemType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_green, viewGroup, false);
        } else if (itemType == 3 || itemType == 5) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_red, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item, viewGroup, false);
        }
        return new ViewHolder(itemView);
    }


    public int getItemCount() {
        // A null id array yields an empty list rather than a crash.
        return tunerIds == null ? 0 : tunerIds.length;
    }


    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder is captured only when the stored "initI" value equals this adapter's type.
        int initI = PreferenceUtil.getInt("initI", 0);
        if (itemType == initI) {
            if (!initApplied && position == initialIndex) {
                selectedHolder = holder;
                initApplied = true;
            }
        }
        // The first row hides its divider. INVISIBLE keeps its space, so row heights stay equal.
        if (position == 0) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // titles is indexed by row position, so it must have at least as many entries as tunerIds.
        if (titles.length > 0) {
            holder.tvTeam.setText(titles[position]);
        }
        // Captured at bind time. The left-area click reads it to decide whether to collapse or
        // expand this row.
        final boolean showChild = position == selectedPosition;
        holder.rlChild.setVisibility(showChild ? View.VISIBLE : View.GONE);


        //初始化子控件
        holder.tvTuner5.setVisibility(View.INVISIBLE);
        holder.tvTuner6.setVisibility(View.INVISIBLE);

        // tunerIds maps the row to its entry in the activity's tuning list.
        InstrumentItem item = tuners.get(tunerIds[position]);
        for (int i = 0; i < item.tuning.getNotes().length; i++) {
            holder.getTitleViews().get(i).setVisibility(View.VISIBLE);
            holder.getTitleViews().get(i).setText(item.tuning.getNotes()[i].getName().getLabel());
        }

        Log.e("zhenxiang1", "buyVip: select:" + currentIndex);
        // With ads disabled the chosen marker follows currentIndex. Otherwise the ad badge and
        // tips show and both markers are hidden on every row.
        if (App.getInstanceSafe().isAdDisabled()) {
            holder.getAdTips().setVisibility(View.INVISIBLE);
            holder.getVipText().setVisibility(View.INVISIBLE);
            if (currentIndex == position) {
                holder.getSelectNormal().setVisibility(View.INVISIBLE);
                holder.getSelectSelected().setVisibility(View.VISIBLE);
            } else {
                holder.getSelectNormal().setVisibility(View.VISIBLE);
                holder.getSelectSelected().setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getVipText().setVisibility(View.VISIBLE);
            holder.getVipText().setBackground(ContextCompat.getDrawable(context,R.mipmap.bg_ad));
            holder.getAdTips().setVisibility(View.VISIBLE);
            holder.getSelectNormal().setVisibility(View.INVISIBLE);
            holder.getSelectSelected().setVisibility(View.INVISIBLE);
        }
        // The open icon pair shows whether this row is the expanded one.
        if (selectedPosition == position) {
            holder.getOpenNormal().setVisibility(View.INVISIBLE);
            holder.getOpenSelected().setVisibility(View.VISIBLE);
        } else {
            holder.getOpenNormal().setVisibility(View.VISIBLE);
            holder.getOpenSelected().setVisibility(View.INVISIBLE);
        }
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果当前为已选项且已开通VIP，不进行操作
                if (position == currentIndex && App.getInstanceSafe().isAdDisabled()) {
                    return;
                }
                // With ads enabled the activity is asked to unlock through an ad, and currentIndex
                // is left as is. With ads disabled the choice is applied here at once.
                if (!App.getInstanceSafe().isAdDisabled()) {
                    ((TunerSelectActivity) context).unlockWithAd(true, tunerIds[position], titles[position]);

                } else {
                    ((TunerSelectActivity) context).unlockWithAd(false, tunerIds[position], titles[position]);
                    currentIndex = position;
                }
                Log.e("ad13", tunerIds[currentIndex] + "");
                // Both the old and the new chosen rows change, so every row is redrawn.
                notifyDataSetChanged();
            }
        });
        // The left area toggles expansion, and at most one row is expanded at a time.
        holder.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the previously expanded row directly and refreshes its position so it
                // rebinds collapsed.
                if (SelectTunerAdapter.this.selectedHolder != null) {
                    SelectTunerAdapter.this.selectedHolder.rlChild.setVisibility(View.GONE);
                    SelectTunerAdapter.this.notifyItemChanged(SelectTunerAdapter.this.selectedPosition);
                }
                // If this row was expanded when bound, the tap collapses it (NO_POSITION and
                // null). Otherwise it becomes the expanded row. getAdapterPosition gives the row's
                // current position rather than the one captured at bind time.
                SelectTunerAdapter.this.selectedPosition = showChild ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
                SelectTunerAdapter.this.selectedHolder = showChild ? null : holder;
                SelectTunerAdapter.this.notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Marks position as the chosen tuning. Both the old and the new chosen rows change, so every
     * row is redrawn.
     */
    public void selectItem(int position) {
        currentIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Looks up every row view once. titleViews keeps the six note views in order, so index i shows
     * note i of the tuning.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public View divider;
        public TextView tvTeam, tvTuner1, tvTuner2, tvTuner3, tvTuner4, tvTuner5, tvTuner6;
        public ConstraintLayout leftLayout;
        public List<TextView> titleViews = new ArrayList<>();
        public ConstraintLayout rlChild;
        public ConstraintLayout rlParent;
        public ImageView selectNormal, selectSelected;
        public ImageView openNormal, openSelected;
        public TextView vipText;
        public TextView adTips;

        public ViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.v_13);
            rlParent = itemView.findViewById(R.id.rl_parent);
            rlChild = itemView.findViewById(R.id.rl_child);
            tvTeam = itemView.findViewById(R.id.tv_team);
            tvTuner1 = itemView.findViewById(R.id.tv_select_tuner_1);
            tvTuner2 = itemView.findViewById(R.id.tv_select_tuner_2);
            tvTuner3 = itemView.findViewById(R.id.tv_select_tuner_3);
            tvTuner4 = itemView.findViewById(R.id.tv_select_tuner_4);
            tvTuner5 = itemView.findViewById(R.id.tv_select_tuner_5);
            tvTuner6 = itemView.findViewById(R.id.tv_select_tuner_6);
            titleViews.add(tvTuner1);
            titleViews.add(tvTuner2);
            titleViews.add(tvTuner3);
            titleViews.add(tvTuner4);
            titleViews.add(tvTuner5);
            titleViews.add(tvTuner6);
            selectNormal = itemView.findViewById(R.id.iv_select_n);
            selectSelected = itemView.findViewById(R.id.iv_select_s);
            openNormal = itemView.findViewById(R.id.iv_open_n);
            openSelected = itemView.findViewById(R.id.iv_open_s);
            vipText = itemView.findViewById(R.id.tv_vip);
            adTips = itemView.findViewById(R.id.tv_ad_tips);
            leftLayout = itemView.findViewById(R.id.cl_left);
        }

        public List<TextView> getTitleViews() {
            return titleViews;
        }

        public TextView getAdTips() {
            return adTips;
        }

        public ConstraintLayout getLeftLayout() {
            return leftLayout;
        }

        public TextView getVipText() {
            return vipText;
        }

        public ImageView getSelectNormal() {
            return selectNormal;
        }

        public ImageView getSelectSelected() {
            return selectSelected;
        }

        public ImageView getOpenNormal() {
            return openNormal;
        }

        public ImageView getOpenSelected() {
            return openSelected;
        }
    }

    /**
     * Returns the tuning id of the chosen row. For example, currentIndex 1 with tunerIds {4, 7, 9}
     * gives 7.
     */
    public int getTunerId() {
        return tunerIds[currentIndex];
    }

    /**
     * Types 0 to 5 each get a fixed title list, for example five titles for type 2. Any other type
     * leaves titles unchanged.
     */
    public void initTitles(int type) {
        switch (type) {
            case 0:
                titles = new String[]{"Standard", "Low D", "Drop D", "Drop C#", "Double-drop D", "Open E", "Open A", "Open C", "Open D", "Open G", "All 4th", "G Turning", "C Turning", "C# Turning"};
                break;
            case 1:
                titles = new String[]{"Standard", "Drop D", "Drop C", "Full Step", "5-string bass", "6-string bass", "444"};
                break;
            case 2:
                titles = new String[]{"Standard", "Baritone", "Low G", "Low A", "Guitalele"};
                break;
            case 3:
                titles = new String[]{"Standard", "Carnatic", "5-string violin", "444"};
                break;
            case 4:
                titles = new String[]{"Standard", "222", "333", "444"};
                break;
            case 5:
                titles = new String[]{"Standard", "xxx", "ttt", "yyy"};
                break;
        }

    }
}
