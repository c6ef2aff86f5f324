/*
 * Feeds a RecyclerView of home-screen cards, one per HomeSelectBean, and builds a fixed 31-entry
 * instrument and tuning table when the adapter is constructed. Each bean's selectTunerItem is an
 * index into that table, which picks the card title and, through getIconRes, an icon chosen from
 * the entry's name. Binding also fills the tuning name and a last-tuned line from TimeUtils, and
 * wires a tips toggle. It also wires an item tap that either opens MainActivity with the bean's
 * index and creation time or shows a VipDialog, depending on the App's ad flag. The table must
 * exist before any bind, so context is set before initInstruments runs.
 */
package com.pellalor.h07y.hhiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;

import tuner.lib.core.app.callback.SelectCallback;
import tuner.engine.app.common.model.InstrumentItem;
import h.t.a.a.r.tuning.Bass4Tuning;
import h.t.a.a.r.tuning.Bass5Tuning;
import h.t.a.a.r.tuning.BassTuningDropD;
import h.t.a.a.r.tuning.BassTuningLowC;
import h.t.a.a.r.tuning.BassTuningDStandard;
import h.t.a.a.r.tuning.GuitarTuning;
import h.t.a.a.r.tuning.GuitarTuningDropD;
import h.t.a.a.r.tuning.GuitarTuningDStandard;
import h.t.a.a.r.tuning.GuitarTuningEFlatStandard;
import h.t.a.a.r.tuning.Bass6Tuning;
import h.t.a.a.r.tuning.ViolinTuningEBEB;
import h.t.a.a.r.tuning.Violin5Tuning;
import h.t.a.a.r.tuning.CelloTuning;
import h.t.a.a.r.tuning.ViolaTuning;
import h.t.a.a.r.tuning.GuitarTuningDoubleDropD;
import h.t.a.a.r.tuning.GuitarTuningOpenE;
import h.t.a.a.r.tuning.GuitarTuningOpenA;
import h.t.a.a.r.tuning.GuitarTuningOpenD;
import h.t.a.a.r.tuning.GuitarTuningOpenG;
import h.t.a.a.r.tuning.GuitarTuningAllFourths;
import h.t.a.a.r.tuning.GuitarTuningOpenC;
import h.t.a.a.r.tuning.GuitarTuningGStandard;
import h.t.a.a.r.tuning.GuitarTuningCStandard;
import h.t.a.a.r.tuning.GuitarTuningCSharpStandard;
import h.t.a.a.r.tuning.UkuleleTuning;
import h.t.a.a.r.tuning.UkuleleTuningAlt;
import h.t.a.a.r.tuning.UkuleleTuningBaritone;
import h.t.a.a.r.tuning.UkuleleTuningD;
import h.t.a.a.r.tuning.UkuleleTuningLowG;
import h.t.a.a.r.tuning.UkuleleTuningGuitalele;
import h.t.a.a.r.tuning.ViolinTuning;
import app.main.support.TimeUtils;
import app.main.support.VipDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectItemAdapter extends RecyclerView.Adapter<HomeSelectItemAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes made to the caller's list without setBeans leave
     * the RecyclerView out of sync. A null list throws on the first getItemCount.
     */
    public List<HomeSelectBean> beans;
    public Context context;
    /**
     * Each entry's index equals its position field, and getSelectTunerItem values index this list
     * directly.
     */
    public List<InstrumentItem> instruments;

    /**
     * context is assigned before initInstruments because the first five table entries read their
     * names from string resources through it.
     */
    public HomeSelectItemAdapter(List<HomeSelectBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
        initInstruments();
    }

    /**
     * Returns the stored context with no null check, so a null adapter throws
     * NullPointerException.
     */
    public static Context getContext(HomeSelectItemAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return this.beans.size();
    }

    /**
     * Swaps the whole list and redraws every row, since notifyDataSetChanged gives RecyclerView no
     * per-item change information.
     */
    public void setBeans(List<HomeSelectBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public HomeSelectItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is passed so the item's layout params resolve, but attachToRoot is false because
        // RecyclerView adds the view itself. The ViewHolder constructor then binds its fields.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSelectItemAdapter.ViewHolder holder, int position) {
        HomeSelectBean bean = this.beans.get(position);
        // An index outside 0 to 30 throws IndexOutOfBoundsException here, before any text on the
        // card is set.
        holder.iv_musical_instrument.setImageResource(getIconRes(bean.getSelectTunerItem()));
        // The title comes from the table entry's name, not from the bean, so every bean with the
        // same index shows the same title.
        holder.tv_title.setText(this.instruments.get(bean.getSelectTunerItem()).name);
        holder.tv_twenty_day.setText(bean.getSelectTunerName());
        if (TimeUtils.isNotTuned(bean.getLastTunerTime())) {
            holder.tv_last_tuner_time.setText(this.context.getString(R.string.twenty_day_tips));
        } else {
            holder.tv_last_tuner_time.setText(this.context.getString(R.string.last_tuner_time, TimeUtils.formatTime(bean.getLastTunerTime())));
        }
        // Both listeners are set again on every bind, replacing the ones left by a previously
        // bound item when the holder is recycled. They capture the holder and the bean from this
        // bind.
        holder.iv_tips.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Anything not VISIBLE, including GONE, becomes VISIBLE. Hiding uses INVISIBLE, so
                // the tip keeps its layout space and the card does not resize.
                if (holder.iv_tips_content.getVisibility() == View.VISIBLE) {
                    holder.iv_tips_content.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_tips_content.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps that BaseActivity.isFastClick() reports as fast are ignored entirely, with
                // neither navigation nor dialog.
                if (!BaseActivity.isFastClick()) {
                    if (App.getInstanceSafe().isAdDisabled()) {
                        // The "select" extra carries the instrument table index and "createTime"
                        // carries the bean's creation time. The method returns so the dialog below
                        // is not shown as well.
                        HomeSelectItemAdapter.this.context.startActivity(new Intent(HomeSelectItemAdapter.this.context, MainActivity.class).putExtra("select", bean.getSelectTunerItem()).putExtra("createTime", bean.getCreateTime()));
                        return;
                    }
                    // When ads are not disabled, no activity starts here. The dialog gets a
                    // callback built from this adapter and the tapped bean.
                    VipDialog.showDataErrorDialog(HomeSelectItemAdapter.this.context, new SelectCallback(HomeSelectItemAdapter.this, bean));
                }
            }
        });
    }

    /**
     * Maps the entry's name to an internal familyIndex and then to a mipmap icon. The familyIndex
     * values are only keys and do not follow table order. For example, index 14 gives the name
     * "大提琴", which gives 3 and then icon_home_cel1. Index 15 gives "中提琴", which gives 4 and then
     * icon_home_vio1. Index 11 gives "贝斯", which gives 1 and then icon_home_bass1.
     */
    public final int getIconRes(int instrumentIndex) {
        String name = this.instruments.get(instrumentIndex).name;
        int familyIndex;
        // Only these exact literals match. A name loaded from a string resource matches only if its
        // text is identical to one of them. Any other name, including 小提琴, gets familyIndex = -1
        // and falls through to the violin icon.
        switch (name) {
            case "吉他":
                familyIndex = 0;
                break;
            case "贝斯":
                familyIndex = 1;
                break;
            case "中提琴":
                familyIndex = 4;
                break;
            case "大提琴":
                familyIndex = 3;
                break;
            case "尤克里里":
                familyIndex = 2;
                break;
            default:
                familyIndex = -1;
                break;
        }
        // The nested checks resolve 0 to guitar, 1 to bass, 2 to ukulele, 3 to cello and 4 to
        // viola; every other value, including -1, resolves to the violin icon.
        if (familyIndex != 0) {
            if (familyIndex != 1) {
                if (familyIndex != 2) {
                    if (familyIndex != 3) {
                        if (familyIndex != 4) {
                            return R.mipmap.icon_home_violin1;
                        }
                        return R.mipmap.icon_home_vio1;
                    }
                    return R.mipmap.icon_home_cel1;
                }
                return R.mipmap.icon_home_uku1;
            }
            return R.mipmap.icon_home_bass1;
        }
        return R.mipmap.icon_home_guitar1;
    }

    /**
     * Rebuilds the list from scratch on each call. The order is the contract: reordering or
     * inserting entries changes which tuning an existing selectTunerItem value, or the "select"
     * extra, refers to. For example, index 16 is "吉他" with GuitarTuningDoubleDropD.
     */
    public final void initInstruments() {
        this.instruments = new ArrayList<>();
        InstrumentItem instrument1 = new InstrumentItem();
        // Entries 0 to 4 take their names from string resources, so their titles follow the device
        // language. Entries 5 to 30 show fixed literals in every locale.
        instrument1.name = this.context.getString(R.string.guitar);
        instrument1.tuning = new GuitarTuning();
        instrument1.position = 0;
        this.instruments.add(instrument1);
        InstrumentItem instrument2 = new InstrumentItem();
        instrument2.name = this.context.getString(R.string.ukulele);
        instrument2.tuning = new UkuleleTuning();
        instrument2.position = 1;
        this.instruments.add(instrument2);
        InstrumentItem instrument3 = new InstrumentItem();
        instrument3.name = this.context.getString(R.string.base_4);
        instrument3.tuning = new Bass4Tuning();
        instrument3.position = 2;
        this.instruments.add(instrument3);
        InstrumentItem instrument4 = new InstrumentItem();
        instrument4.name = this.context.getString(R.string.base_5);
        instrument4.tuning = new Bass5Tuning();
        instrument4.position = 3;
        this.instruments.add(instrument4);
        InstrumentItem instrument5 = new InstrumentItem();
        instrument5.name = this.context.getString(R.string.violin);
        instrument5.tuning = new ViolinTuning();
        instrument5.position = 4;
        this.instruments.add(instrument5);
        InstrumentItem instrument6 = new InstrumentItem();
        // These literal names are the keys getIconRes switches on, so editing one changes that
        // entry's icon unless it still matches a case.
        instrument6.name = "吉他";
        instrument6.tuning = new GuitarTuningDropD();
        instrument6.position = 5;
        this.instruments.add(instrument6);
        InstrumentItem instrument7 = new InstrumentItem();
        instrument7.name = "吉他";
        instrument7.tuning = new GuitarTuningEFlatStandard();
        instrument7.position = 6;
        this.instruments.add(instrument7);
        InstrumentItem instrument8 = new InstrumentItem();
        instrument8.name = "吉他";
        instrument8.tuning = new GuitarTuningDStandard();
        instrument8.position = 7;
        this.instruments.add(instrument8);
        InstrumentItem instrument9 = new InstrumentItem();
        instrument9.name = "尤克里里";
        instrument9.tuning = new UkuleleTuningBaritone();
        instrument9.position = 8;
        this.instruments.add(instrument9);
        InstrumentItem instrument10 = new InstrumentItem();
        instrument10.name = "尤克里里";
        instrument10.tuning = new UkuleleTuningLowG();
        instrument10.position = 9;
        this.instruments.add(instrument10);
        InstrumentItem instrument11 = new InstrumentItem();
        instrument11.name = "尤克里里";
        instrument11.tuning = new UkuleleTuningGuitalele();
        instrument11.position = 10;
        this.instruments.add(instrument11);
        InstrumentItem instrument12 = new InstrumentItem();
        instrument12.name = "贝斯";
        instrument12.tuning = new Bass6Tuning();
        instrument12.position = 11;
        this.instruments.add(instrument12);
        InstrumentItem instrument13 = new InstrumentItem();
        instrument13.name = "小提琴";
        instrument13.tuning = new ViolinTuningEBEB();
        instrument13.position = 12;
        this.instruments.add(instrument13);
        InstrumentItem instrument14 = new InstrumentItem();
        instrument14.name = "小提琴";
        instrument14.tuning = new Violin5Tuning();
        instrument14.position = 13;
        this.instruments.add(instrument14);
        InstrumentItem instrument15 = new InstrumentItem();
        instrument15.name = "大提琴";
        instrument15.tuning = new CelloTuning();
        instrument15.position = 14;
        this.instruments.add(instrument15);
        InstrumentItem instrument16 = new InstrumentItem();
        instrument16.name = "中提琴";
        instrument16.tuning = new ViolaTuning();
        instrument16.position = 15;
        this.instruments.add(instrument16);
        InstrumentItem instrument17 = new InstrumentItem();
        instrument17.name = "吉他";
        instrument17.tuning = new GuitarTuningDoubleDropD();
        instrument17.position = 16;
        this.instruments.add(instrument17);
        InstrumentItem instrument18 = new InstrumentItem();
        instrument18.name = "吉他";
        instrument18.tuning = new GuitarTuningOpenE();
        instrument18.position = 17;
        this.instruments.add(instrument18);
        InstrumentItem instrument19 = new InstrumentItem();
        instrument19.name = "吉他";
        instrument19.tuning = new GuitarTuningOpenA();
        instrument19.position = 18;
        this.instruments.add(instrument19);
        InstrumentItem instrument20 = new InstrumentItem();
        instrument20.name = "吉他";
        instrument20.tuning = new GuitarTuningOpenD();
        instrument20.position = 19;
        this.instruments.add(instrument20);
        InstrumentItem instrument21 = new InstrumentItem();
        instrument21.name = "吉他";
        instrument21.tuning = new GuitarTuningOpenG();
        instrument21.position = 20;
        this.instruments.add(instrument21);
        InstrumentItem instrument22 = new InstrumentItem();
        instrument22.name = "吉他";
        instrument22.tuning = new GuitarTuningAllFourths();
        instrument22.position = 21;
        this.instruments.add(instrument22);
        InstrumentItem instrument23 = new InstrumentItem();
        instrument23.name = "吉他";
        instrument23.tuning = new GuitarTuningOpenC();
        instrument23.position = 22;
        this.instruments.add(instrument23);
        InstrumentItem instrument24 = new InstrumentItem();
        instrument24.name = "吉他";
        instrument24.tuning = new GuitarTuningGStandard();
        instrument24.position = 23;
        this.instruments.add(instrument24);
        InstrumentItem instrument25 = new InstrumentItem();
        instrument25.name = "吉他";
        instrument25.tuning = new GuitarTuningCStandard();
        instrument25.position = 24;
        this.instruments.add(instrument25);
        InstrumentItem instrument26 = new InstrumentItem();
        instrument26.name = "吉他";
        instrument26.tuning = new GuitarTuningCSharpStandard();
        instrument26.position = 25;
        this.instruments.add(instrument26);
        InstrumentItem instrument27 = new InstrumentItem();
        instrument27.name = "尤克里里";
        instrument27.tuning = new UkuleleTuningAlt();
        instrument27.position = 26;
        this.instruments.add(instrument27);
        InstrumentItem instrument28 = new InstrumentItem();
        instrument28.name = "尤克里里";
        instrument28.tuning = new UkuleleTuningD();
        instrument28.position = 27;
        this.instruments.add(instrument28);
        InstrumentItem instrument29 = new InstrumentItem();
        instrument29.name = "贝斯";
        instrument29.tuning = new BassTuningDropD();
        instrument29.position = 28;
        this.instruments.add(instrument29);
        InstrumentItem instrument30 = new InstrumentItem();
        instrument30.name = "贝斯";
        instrument30.tuning = new BassTuningLowC();
        instrument30.position = 29;
        this.instruments.add(instrument30);
        InstrumentItem instrument31 = new InstrumentItem();
        instrument31.name = "贝斯";
        instrument31.tuning = new BassTuningDStandard();
        instrument31.position = 30;
        this.instruments.add(instrument31);
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. The fields are public because
     * the binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_musical_instrument)
        public ImageView iv_musical_instrument;
        @BindView(R.id.iv_tips)
        public ImageView iv_tips;
        @BindView(R.id.iv_tips_content)
        public ImageView iv_tips_content;
        @BindView(R.id.tv_last_tuner_time)
        public TextView tv_last_tuner_time;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_twenty_day)
        public TextView tv_twenty_day;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class for this holder. The returned
            // Unbinder is not kept, so unbind is never called from this class.
            ButterKnife.bind(this, itemView);
        }
    }
}
