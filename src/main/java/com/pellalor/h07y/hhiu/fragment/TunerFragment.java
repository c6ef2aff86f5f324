/*
 * Runs a microphone tuner screen. It turns detected frequencies into pitch differences and draws
 * them on two dashboard views, either in automatic mode or in a manual mode aimed at one chosen
 * note. initView builds a table of 31 instrument tunings, wires the mode switch and the string
 * sliders, and loads the reference pitch; once record permission is present it starts a
 * PitchDetectionTask. That task's audio callback buffers samples in shared static lists. A
 * debounced runnable on the task's handler groups each batch of 15, averages the dominant group,
 * and onProgressUpdate filters the result before the dashboards see it. onPause and onDetach
 * cancel the task, and onResume or startListener replace a cancelled one with a new instance.
 */
package com.pellalor.h07y.hhiu.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.adapter.TunerSelectAdapter;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseFragment;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;
import com.pellalor.h07y.hhiu.tuner.PitchDifference;
import com.pellalor.h07y.hhiu.widget.DashBoardBottomLayout;
import com.pellalor.h07y.hhiu.widget.DashBoardBottomSingleLayout;
import com.pellalor.h07y.hhiu.widget.DashBoardRelativeLayout;

import common.data.local.prefs.SharedPrefs;
import tuner.engine.app.common.model.InstrumentItem;
import core.shared.audio.api.tuning.Note;
import core.shared.audio.api.tuning.Tuning;
import common.tuner.app.core.pitch.PitchAdjuster;
import common.tuner.app.core.pitch.PitchAnalyzer;
import common.tuner.app.core.pitch.PitchDifferenceFactory;
import common.tuner.app.core.pitch.TuningProvider;
import h.t.a.a.r.tuning.Bass4Tuning;
import h.t.a.a.r.tuning.Bass5Tuning;
import h.t.a.a.r.tuning.BassTuningDropD;
import h.t.a.a.r.tuning.BassTuningLowC;
import h.t.a.a.r.tuning.BassTuningDStandard;
import common.tuner.app.core.pitch.tuning.CustomTuning;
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
import h.t.a.a.r.tuning.UkuleleTuningD;
import h.t.a.a.r.tuning.UkuleleTuningBaritone;
import h.t.a.a.r.tuning.UkuleleTuningLowG;
import h.t.a.a.r.tuning.UkuleleTuningGuitalele;
import h.t.a.a.r.tuning.ViolinTuning;
import common.tuner.app.core.util.AdHelper;
import common.tuner.app.core.util.AppOpsChecker;
import app.main.support.PermissionDialog;
import app.main.support.PrivacyListener;
import app.main.support.ProDialogManager;
import common.tuner.app.core.util.ThreeAdManager;
import app.main.support.TimeUtils;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchProcessor;

import p.a.a.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class TunerFragment extends BaseFragment {
    public static final String ARG = "args";
    public static final String POSITION = "POSITION";
    public static final String TAG_HOME_FRAGMENT = "home_fragment";

    /**
     * Static, so the mode outlives one fragment instance and can be read by getCurrentTuning
     * without an instance; in this class the switch listener is what changes it.
     */
    public static boolean isAuto = true;
    /**
     * Index into tuningBeans, kept equal to the selected item's position; getCurrentTuning passes
     * it to TuningProvider shifted by one, so index 4 requests entry 5.
     */
    public static int tuningPosition;
    /**
     * Manual-mode target, created on the first index-0 slider change and afterwards updated in
     * place by setSingleTuning.
     */
    public static CustomTuning singleTuning;
    /**
     * Static because the background audio callback reaches it through adjustPitch;
     * setPitchAdjuster has to run before recording starts so the callback has an adjuster to call.
     */
    public static PitchAdjuster pitchAdjuster;
    public int myTuningPosition;
    @BindView(R.id.rl_dash_board)
    public DashBoardRelativeLayout rlDashBoard;
    @BindView(R.id.bl_dash_board)
    public DashBoardBottomLayout blDashBoard;
    @BindView(R.id.switch_dash)
    public Switch dashSwitch;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.cl_top)
    public ConstraintLayout cl_top;
    @BindView(R.id.cl_bottom)
    public FrameLayout cl_bottom;
    @BindView(R.id.tb)
    public FrameLayout tb;
    @BindView(R.id.tv_change_mode)
    public TextView tv_change_mode;
    /**
     * Filled by initTuning; changeColor, setMainBg, getName and the switch listener index it with
     * tuningPosition, so that index has to stay within 0 to 30.
     */
    public List<InstrumentItem> tuningBeans;
    /**
     * PREFS_FILE with REFERENCE_PITCH is read by setPitchAdjuster, and PREFS_FILE with
     * CURRENT_TUNING is written by updateTuning.
     */
    public static final String PREFS_FILE = "prefs_file";
    public static final String REFERENCE_PITCH = "reference_pitch";
    public static final String CURRENT_TUNING = "current_tuning";
    /**
     * Checked entry by entry in checkPermission and requested with code 1;
     * onRequestPermissionsResult reads only grantResults[0], which matches this single entry.
     */
    public String[] permissions = {Manifest.permission.RECORD_AUDIO};
    public static final String CreateTime = "createTime";
    public TunerSelectAdapter tunerSelectAdapter;
    /**
     * One-shot flag for showRewardVideoDialog: callers set it true just before calling, and the
     * call clears it after setting isRecord.
     */
    public boolean isReadVideoDialog = false;
    /**
     * True for user toggles and tv_change_mode; the slider handler lowers it around its own
     * setChecked(false) so the switch listener skips its click-only analytics, manual toast and
     * timer start.
     */
    public boolean isClickSwitch = true;
    /**
     * Set when the preferences say "isSevenPro" but not "isPro"; it makes clicks on tv_vip and
     * tv_vip_tips return early.
     */
    public boolean banClickVip;
    @BindView(R.id.tv_vip)
    public TextView tv_vip;
    @BindView(R.id.tv_vip_tips)
    public TextView tv_vip_tips;
    @BindView(R.id.tv_pro_date)
    public TextView tv_pro_date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tuner;
    }

    /**
     * Runs on the audio thread and delegates to the static pitchAdjuster built from the stored
     * reference pitch.
     */
    public static float adjustPitch(final float pitchInHz) {
        return pitchAdjuster.adjust(pitchInHz);
    }

    /**
     * Manual mode with a chosen note returns the custom single-note tuning; auto mode, or manual
     * mode before any index-0 slider change, asks TuningProvider for tuningPosition + 1.
     */
    public static Tuning getCurrentTuning() {
        if (!isAuto && singleTuning != null) {
            return singleTuning;
        }
        return TuningProvider.get(tuningPosition + 1);
    }

    /**
     * Parallel buffers written from the audio thread and drained by processRunnable, hence
     * copy-on-write lists; pitchList holds adjusted Hz values used for grouping, while the size of
     * pitchDifferences decides when a batch is due.
     */
    public static List<PitchDifference> pitchDifferences = new CopyOnWriteArrayList<>();
    public static List<Float> pitchList = new CopyOnWriteArrayList<>();
    /**
     * Raised at the first audio callback and lowered by stopDispatcher when it stops a running
     * dispatcher.
     */
    public static boolean IS_RECORDING;

    /**
     * Gate read in every audio callback; while it is false, samples are ignored. setIsRecord and
     * showRewardVideoDialog set it.
     */
    public static boolean isRecord = true;
    public PitchDetectionTask pitchTask;
    /**
     * With a 4096-sample window and 3072 samples of overlap the dispatcher advances 1024 samples
     * per callback, about 43 callbacks a second at 44100 Hz, so 15 usable samples take roughly
     * 0.35 s of steady pitch.
     */
    public static final int SAMPLE_RATE = 44100;
    public static final int BUFFER_SIZE = 4096;
    public static final int OVERLAP = 3072;
    public static final int MIN_ITEMS_COUNT = 15;

    /**
     * 60000 while a timer from startTime is pending; runnable puts it back to 0 when the minute
     * runs out.
     */
    public int mTime;
    public static final int TIME = 1000 * 60;

    public Handler mHandler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mTime = 0;
        }
    };

    public Handler mHandlerRelease = new Handler();
    /**
     * Posted 1.5 s after each accepted reading. If no newer reading cancels it, it clears the
     * dial, restores the sliders and sets lastCents to 0, and only then can an exact 0-cent
     * reading pass onProgressUpdate.
     */
    public Runnable runnableRelease = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) return;
            rlDashBoard.resetDisplay();
            blDashBoard.restoreUpSliders();
            lastCents = 0;
        }
    };

    public Handler handlerStopShow = new Handler();
    /**
     * Posted 900 ms after processRunnable finds fewer than 15 samples; a published batch removes
     * it, so the display is reset only after silence or scattered input.
     */
    public Runnable runnableStopShow = new Runnable() {
        @Override
        public void run() {
            stopShow();
        }
    };

    public Handler modeTipsHandler = new Handler();
    /**
     * Posted 2 s after each mode change to hide the tips again; rlDashBoard is checked for null
     * before use.
     */
    public Runnable hideModeTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (rlDashBoard != null) {
                rlDashBoard.hideModeTips();
            }
        }
    };


    /**
     * The switch and slider listeners are attached before tuning setup, and setPitchAdjuster runs
     * before any startRecording call further down, because the audio callback uses the static
     * pitchAdjuster.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Stores auto mode as the saved preference for each new view; the static isAuto field is
        // not reset here.
        PreferenceUtil.put("isAuto", true);
        detached = false;
        // This is the action that handleReceiver answers with vipUpdate.
        registerReceiver(new String[]{"electronic_tuner_vip_update"});

        tv_pro_date.setVisibility(View.INVISIBLE);

        // When ads are disabled the VIP entry points are hidden. An account flagged "isSevenPro"
        // but not "isPro" instead shows tv_vip and the stored expiry date with the 到期 suffix, and
        // banClickVip turns those clicks off. vipUpdate repeats this block.
        if (App.getInstanceSafe().isAdDisabled()) {
            tv_vip.setVisibility(View.INVISIBLE);
            tv_vip_tips.setVisibility(View.INVISIBLE);
            if (!PreferenceUtil.getBoolean("isPro", false) && PreferenceUtil.getBoolean("isSevenPro", false)) {
                tv_pro_date.setVisibility(View.VISIBLE);
                tv_vip.setVisibility(View.VISIBLE);
                banClickVip = true;
                tv_pro_date.setText(PreferenceUtil.getString("ProOverDate", "") + "到期");
            }
        }
        // Armed so that the first showRewardVideoDialog call, from a slider, the mode button or an
        // auto reading, opens the isRecord gate.
        isReadVideoDialog = true;
        initSwitch();
        initTuning();
        initBottomCall();
        setPitchAdjuster();
        addScaleTouch(tvTitle);
        // First launch only: the permission explanation dialog. needsRecordPermission stays true
        // until the user confirms. While it is true, slider taps only show the permission toast.
        if (!PreferenceUtil.getBoolean("asfasf1a", false)) {
            PreferenceUtil.put("asfasf1a", true);
            needsRecordPermission = true;
            // The preference flag makes this dialog appear once. Confirming with permission
            // missing sends a request marked recordType 0, so a denial ends in showRecordDialog's
            // toast; refusing shows that toast directly.
            PermissionDialog.showPermissionDialog(requireContext(), new PrivacyListener() {
                @Override
                public void onConfirm() {
                    needsRecordPermission = false;
                    PermissionDialog.dismissPermissionDialog();
                    if (!checkPermission()) {
                        recordType = 0;
                        requestPermissions(permissions, 1);
                    } else {
                        startRecording();
                    }
                }

                @Override
                public void onRefuse() {
                    PermissionDialog.dismissPermissionDialog();
                    showRecordDialog();
                }

                @Override
                public void onWatchOnly() {

                }
            });
        } else {
            // Later launches skip the dialog: without permission only the toast appears and
            // needsRecordPermission becomes true, and with permission recording starts at once.
            if (!checkPermission()) {
                showRecordDialog();
            } else {
                startRecording();
            }
        }
    }


    /**
     * A slider change is refused with a toast while needsRecordPermission is set. Otherwise a
     * change made by the user arms and calls showRewardVideoDialog, and index 0 switches to manual
     * mode and targets the given note through setSingleTuning.
     */
    private void initBottomCall() {
        blDashBoard.setSliderCall(new DashBoardBottomSingleLayout.SliderListener() {

            @Override
            public void onSliderChanged(int index, Note note, boolean fromUser) {
                if (needsRecordPermission) {
                    Toast.makeText(requireContext(), "调音功能无法使用，需开启录音权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("afa31sf1", "11");
                if (fromUser) {
                    isReadVideoDialog = true;
                    showRewardVideoDialog();
                }
                Log.e("afa31sf1", "22");
                // setChecked(false) fires the switch listener only if the switch was on, and
                // isClickSwitch is lowered so that listener skips its click-only branch; the two
                // analytics events here are sent only when leaving auto mode.
                if (index == 0) {
                    isClickSwitch = false;
                    Log.e("saf1as", "11");
                    if (isAuto) {
                        youMAnalyze("027_2.0.0_function20");
                        TimeUtils.trackEvent(requireContext(), "035_2.1.0_function11");
                    }
                    dashSwitch.setChecked(false);
                    // The note's label, octave and audio file are shown on the dial before the
                    // single tuning is set, and isClickSwitch is restored afterwards for later
                    // user toggles.
                    rlDashBoard.showPitchText(note.getName().getLabel(), note.getOctave(), note.getAudioFile());
                    setSingleTuning(note);
                    isClickSwitch = true;
                }
            }
        });

    }

    /**
     * Set in onDetach and checked at the top of onProgressUpdate; initView clears it when a new
     * view is built.
     */
    public boolean detached = false;

    /**
     * clearPitchBuffers does nothing while a batch is being processed (processingBatch), so the
     * grouping step keeps its input.
     */
    private void clearPitchBuffers() {
        // A call made while a batch is processed leaves both lists untouched, and the batch clears
        // them itself when it ends.
        if (pitchDifferences != null && !processingBatch) {
            pitchDifferences.clear();
            pitchList.clear();
            Log.e("as13a", "1111");
        } else {
            Log.e("as13a", "22222222222");
        }
    }

    /**
     * Every change stores the mode, clears both dashboards, refreshes the mode tips for 2 s and
     * restyles the mode button from the current instrument name.
     */
    private void initSwitch() {
        dashSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isAdded()) return;
            PreferenceUtil.put("isAuto", isChecked);
            test = true;
            rlDashBoard.setPitchDifference(null);
            blDashBoard.setPitchDifference(null);
            isAuto = isChecked;
            // Removing first restarts the 2 s window, so after rapid toggles the tips hide 2 s
            // after the last one.
            modeTipsHandler.removeCallbacks(hideModeTipsRunnable);
            rlDashBoard.updateModeTips();
            modeTipsHandler.postDelayed(hideModeTipsRunnable, 2000);
            Log.e("as13z1", "4");
            // Click-only work: switching to manual releases the first string note and may show the
            // one-time hint; switching to auto starts or extends the one-minute timer.
            if (isClickSwitch && !isAuto) {
                tecentAnalyze("007");
                showManualToast();
            }
            if (isClickSwitch && isAuto) {
                tecentAnalyze("006");
                startTime();
            }

            // Manual mode stops the one-minute timer and gives the button white text on
            // btn_green_15 for 贝斯, btn_red_15 for 小提琴 or 中提琴, and btn_yellow_15 for any other
            // name. Auto mode uses btn_white_15 with setModeColor's text colour.
            if (!isAuto) {
                mHandler.removeCallbacks(runnable);
                tecentAnalyze("tuner_handle");
                tv_change_mode.setTextColor(Color.WHITE);

                String name = tuningBeans.get(tuningPosition).name;
                if (name.equals("贝斯")) {
                    tv_change_mode.setBackgroundResource(R.drawable.btn_green_15);
                } else {
                    if (name.equals("小提琴") || name.equals("中提琴")) {
                        tv_change_mode.setBackgroundResource(R.drawable.btn_red_15);
                    } else {
                        tv_change_mode.setBackgroundResource(R.drawable.btn_yellow_15);
                    }
                }
            } else {
                tecentAnalyze("tuner_auto");
                tv_change_mode.setBackgroundResource(R.drawable.btn_white_15);
                setModeColor(tuningBeans.get(tuningPosition).name);
            }
        });
    }

    /**
     * Same three-way split on exact name matches: 贝斯, then 小提琴 or 中提琴, then any other name, which
     * gets the last colour.
     */
    private void setModeColor(String name) {
        if (name.equals("贝斯")) {
            tv_change_mode.setTextColor(0xFF679C83);
        } else {
            if (name.equals("小提琴") || name.equals("中提琴")) {
                tv_change_mode.setTextColor(0xFF975242);
            } else {
                tv_change_mode.setTextColor(0xFF98715B);
            }
        }
    }

    /**
     * Type 0 colours the bottom board by the current instrument name with the same split as
     * setModeColor and passes 0 to the dial. Types 1 and 2 make the bottom board white and pass
     * their type on, and any other type changes nothing. The cl_top check returns early while the
     * views are unbound.
     */
    public void changeColor(int type) {
        if (cl_top == null) {
            return;
        }
        if (type == 0) {
            String name = tuningBeans.get(tuningPosition).name;
            if (name.equals("贝斯")) {
                blDashBoard.setColor(0xFF679C83);
            } else {
                if (name.equals("小提琴") || name.equals("中提琴")) {
                    blDashBoard.setColor(0xFF975242);
                } else {
                    blDashBoard.setColor(0xFF98715B);
                }
            }
            rlDashBoard.setColor(0);
        } else if (type == 1) {
            blDashBoard.setColor(Color.WHITE);
            rlDashBoard.setColor(1);
        } else if (type == 2) {
            blDashBoard.setColor(Color.WHITE);
            rlDashBoard.setColor(2);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_vip, R.id.tv_vip_tips, R.id.tv_change_mode})
    public void onClick(View view) {
        // Returns when BaseFragment.isFastClick(500) is true or the fragment is not added;
        // requireActivity and requireContext below throw when the fragment is not attached.
        if (BaseFragment.isFastClick(500) || !isAdded()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                Log.e("fasfsa", "2");
                requireActivity().finish();
                break;
            case R.id.tv_vip_tips:
            case R.id.tv_vip:
                if (banClickVip) return;
                TimeUtils.trackEvent(requireContext(), "027_2.1.0_function3");
                // Listening is cancelled before the pay dialog opens; a later onResume or
                // startListener replaces the cancelled task.
                cancelListener();
                ProDialogManager.getInstance().showPayDialog((MainActivity) requireContext(), -2);
                break;
            case R.id.tv_change_mode:
                // The mode button flips the switch while isClickSwitch is true, so the switch
                // listener also runs its click-only branch.
                isReadVideoDialog = true;
                showRewardVideoDialog();
                if (isAuto) {
                    dashSwitch.setChecked(false);
                    youMAnalyze("027_2.0.0_function20");
                    TimeUtils.trackEvent(requireContext(), "035_2.1.0_function11");
                } else {
                    youMAnalyze("026_2.0.0_function19");
                    TimeUtils.trackEvent(requireContext(), "034_2.1.0_function10");
                    dashSwitch.setChecked(true);
                }
                break;
        }
    }

    /**
     * 0 marks the startup request from the first-launch dialog, 1 a request from
     * handleRecordClick; onRequestPermissionsResult branches on it.
     */
    public int recordType;

    /**
     * Without permission it asks again with recordType 1, so a permanent denial can lead to the
     * app settings. With permission granted it opens the app details settings directly, and a
     * failure to start that screen is printed and ignored.
     */
    private void handleRecordClick(g_2 layer, View view) {
        if (!isAdded()) return;
        if (!checkPermission()) {
            recordType = 1;
            Log.e("zasv1v32z1", "00");
            requestPermissions(permissions, 1);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first branch handles a denial where the system shows no rationale. The first such denial
     * only stores a preference flag and, when recordType is 1, recordAnyLayer is set and its b()
     * is true, returns. Later denials under that same condition open the app details settings.
     * Every other result falls to the block below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
            if (!PreferenceUtil.getBoolean("zv1zxv3", false)) {
                PreferenceUtil.put("zv1zxv3", true);
                if (recordType == 1 && recordAnyLayer != null && recordAnyLayer.b()) {
                    return;
                }
            }
            if (recordType == 1 && recordAnyLayer != null && recordAnyLayer.b()) {
                if (!isAdded()) return;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // On a grant the usage tips are shown once, a() is called on recordAnyLayer when it is set
        // and b() is true, needsRecordPermission is cleared and recording starts. A denial on the
        // startup path (recordType 0) shows the toast and sets needsRecordPermission again.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!PreferenceUtil.getBoolean("zxc13", false)) {
                    PreferenceUtil.put("zxc13", true);
                    showUseTips();
                }
                if (recordAnyLayer != null && recordAnyLayer.b()) {
                    recordAnyLayer.a();
                }
                needsRecordPermission = false;
                startRecording();
            } else if (recordType == 0) {
                showRecordDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // hasResumed stays false until the first onResume finishes, so the initial resume leaves
        // startup to initView. Later resumes start recording if permission was granted while the
        // fragment was away and the permission toast was pending.
        if (hasResumed && checkPermission() && needsRecordPermission) {
            needsRecordPermission = false;
            startRecording();
        }
        // A task cancelled by onPause is replaced rather than re-executed, since an AsyncTask
        // instance can run only once.
        if (pitchTask != null) {
            if (pitchTask.isCancelled()) {
                pitchTask = new PitchDetectionTask();
                pitchTask.execute();
            }
        }
        Log.e("zz1w1", "3");
        hasResumed = true;
    }

    /**
     * After detached is set, late onProgressUpdate calls return at once; cancelListener then ends
     * the audio loop.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
        cancelListener();
    }

    /**
     * Returns the count picked in showHomeDialog, 5 to 8, or 10 when that dialog has not set it.
     */
    public int getTime() {
        return time;
    }

    public String createTime = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 111 carries the chosen tuning index in "select", defaulting to the saved
        // selectTunerItem, and an optional watchAd flag. pushTuner runs 100 ms later and checks
        // isAdded first, because the fragment can be gone by then.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (data != null) {
                    PreferenceUtil.put("initTunerT", true);
                    int select = data.getIntExtra("select", PreferenceUtil.getInt("selectTunerItem", 0));
                    boolean watchAd = data.getBooleanExtra("watchAd", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            pushTuner(select);
                        }
                    }, 100);
                    if (watchAd) {
                        ThreeAdManager.getInstance().setTriggered(true);
                        showThreeAdDialog();
                    }
                }
                break;
        }
    }

    public boolean test = false;

    private void showThreeAdDialog() {
    }

    /**
     * The buffers are cleared, unless a batch is being processed, so the next batch is collected
     * after the note change.
     */
    private void setSingleTuning(Note note) {
        if (singleTuning == null) {
            singleTuning = new CustomTuning(note);
        } else {
            singleTuning.update(note);
        }
        clearPitchBuffers();
        showRewardVideoDialog();
    }

    public double lastCents = 1000;
    /**
     * Time of the last reading that passed the noise check in onProgressUpdate; that check uses it
     * to measure the 1 s window.
     */
    public long currentTime;
    public boolean hasResumed = false;
    public boolean isTwo = false;

    /**
     * Builds the dialog_home layer. One callback restarts a cancelled task through startListener;
     * another stores the layer in videoAnyLayer, picks a random time and fills the counters. The
     * three buttons open the pay dialog, showAdAndReward or showRewardAd on MainActivity.
     */
    public void showHomeDialog() {
        if (!isAdded()) return;
        tecentAnalyze("zqrfa0");
        g_2 homeLayer = g_2.a(requireContext());
        homeLayer.b(R.layout.dialog_home);
        homeLayer.a(ContextCompat.getColor(requireContext(), R.color.color_cc000000));
        homeLayer.b(false);
        homeLayer.a(R.id.ivDismiss, new int[0]);
        homeLayer.a(new p.a.a.i_2.p_2() {
            @Override
            public void b(g_2 layer) {
                startListener();
            }

            @Override
            public void a(g_2 layer) {
            }
        });
        homeLayer.a(new p.a.a.i_2.n_2() {
            @Override
            public void a(g_2 layer) {
                TimeUtils.trackEvent(requireContext(), "023_2.1.0_ad15");
                videoAnyLayer = layer;
                layer.c(R.id.ivDismiss).setVisibility(View.VISIBLE);
                TextView tv_times = layer.c(R.id.tv_times);
                // nextInt(4) yields 0 to 3, so time is 5 to 8; taskOver later stores time or time
                // - 1 as freeUseTimes.
                time = new Random().nextInt(4) + 5;
                tv_times.setText("赠送最多10次调音次数");
                ((TextView) layer.c(R.id.tv_ad)).setText("试用" + Integer.valueOf(BFYConfig.getOtherParamsForKey("adFreeTimes", "1")) + "次调音");
            }
        });
        homeLayer.a(R.id.btn_get_pro, new p.a.a.i_2.o_2() {
            @Override
            public void a(g_2 layer, View view) {
                ProDialogManager.getInstance().showPayDialog((MainActivity) requireContext(), -10);
                layer.a();
            }
        });
        homeLayer.a(R.id.btn_unlimited_time, new p.a.a.i_2.o_2() {
            @Override
            public void a(g_2 layer, View view) {
                tecentAnalyze("zqrfa1");
                ((MainActivity) requireContext()).showAdAndReward(0, true, "");
            }
        });
        homeLayer.a(R.id.cl_task, new p.a.a.i_2.o_2() {
            @Override
            public void a(g_2 layer, View view) {
                tecentAnalyze("zqrfa2");
                TimeUtils.trackEvent(requireContext(), "024_2.1.0_ad16");
                ((MainActivity) requireContext()).showRewardAd(true);
            }
        });
        homeLayer.c();
    }

    /**
     * Starts at 10 and is replaced when showHomeDialog's callback runs.
     */
    public int time = 10;

    /**
     * With isTy false it stores time - 1 free uses and opens the isRecord gate; with isTy true it
     * stores time and restarts a cancelled task. Either way timeNumPosition cycles 0, 1, 2, 3, 0:
     * from 3 it becomes 4, which the > 3 check resets to 0, and getTunerAdTimes reads that index
     * modulo 4.
     */
    public void taskOver(boolean isTy) {
        if (!isTy) {
            PreferenceUtil.put("freeUseTimes", time - 1);
            setIsRecord(true);
        } else {
            PreferenceUtil.put("freeUseTimes", time);
            startListener();
        }
        int temp = PreferenceUtil.getInt("timeNumPosition", 0);
        temp = temp + 1;
        temp = temp > 3 ? 0 : temp;
        PreferenceUtil.put("timeNumPosition", temp);
        if (videoAnyLayer != null && videoAnyLayer.b())
            videoAnyLayer.a();
    }


    public boolean isIsAuto() {
        return isAuto;
    }

    /**
     * Returns true when the fragment is not added and otherwise asks MainActivity whether its
     * dialog is dismissed; the audio callback drops samples while this is false.
     */
    private boolean canListen() {
        if (!isAdded()) {
            return true;
        } else {
            return ((MainActivity) requireContext()).isDialogDismissed();
        }
    }

    /**
     * Same reset as runnableRelease, but it also removes a pending release so the reset does not
     * repeat 1.5 s later.
     */
    private void stopShow() {
        if (!isAdded()) return;
        rlDashBoard.resetDisplay();
        blDashBoard.restoreUpSliders();
        lastCents = 0;
        mHandlerRelease.removeCallbacks(runnableRelease);
    }

    /**
     * Keeps a rolling one-minute timer. With mTime at 0 it sets 60000 and posts runnable in 60 s;
     * a call 20 s later sees 60000, removes that post and posts a fresh 60 s delay; 60 s after the
     * last call runnable puts mTime back to 0.
     */
    private void startTime() {
        if (mTime == TIME) {
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, mTime);
        } else {
            mTime = TIME;
            mHandler.postDelayed(runnable, TIME);
        }
    }

    /**
     * Returns false when the fragment is not added, before requireContext is reached. Otherwise
     * every listed permission must be granted, and below API 26 (Build.VERSION_CODES.O) the answer
     * also depends on AppOpsChecker.isRecordAllowed.
     */
    private boolean checkPermission() {
        if (!isAdded()) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return AppOpsChecker.isRecordAllowed(requireContext());
        }
        return true;
    }

    /**
     * Reads a dash-separated config of four numbers and picks one by timeNumPosition modulo 4.
     * With the default "10-6-2-1-" the string is longer than 7, split drops the trailing empty
     * piece and leaves 4 entries, and position 2 returns 2. A string of 7 characters or fewer, a
     * count other than 4, or a non-numeric entry returns 10.
     */
    private int getTunerAdTimes() {
        String tunerAdTimes = BFYConfig.getOtherParamsForKey("tunerAdTimes", "10-6-2-1-");
        if (tunerAdTimes.length() > 7) {
            String[] times = tunerAdTimes.split("-");
            for (int i = 0; i < times.length; i++) {
                Log.e("asfsaz", times[i]);
            }
            if (times.length == 4) {
                int index = PreferenceUtil.getInt("timeNumPosition", 0) % 4;
                try {
                    return Integer.valueOf(times[index]);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 10;
                }
            }
        }
        return 10;
    }

    private void setIsRecord(boolean b) {
        isRecord = b;
    }

    /**
     * Does nothing unless ads are disabled. It then opens the isRecord gate, calls a() on
     * videoAnyLayer when it is set and b() is true, hides all three VIP views, reapplies
     * initView's "isSevenPro" rule and turns on the dial's water wave.
     */
    private void vipUpdate() {
        if (App.getInstanceSafe().isAdDisabled()) {
            setIsRecord(true);
            if (videoAnyLayer != null && videoAnyLayer.b()) {
                videoAnyLayer.a();
            }
            tv_vip.setVisibility(View.INVISIBLE);
            tv_vip_tips.setVisibility(View.INVISIBLE);
            tv_pro_date.setVisibility(View.INVISIBLE);
            if (!PreferenceUtil.getBoolean("isPro", false) && PreferenceUtil.getBoolean("isSevenPro", false)) {
                tv_pro_date.setVisibility(View.VISIBLE);
                tv_vip.setVisibility(View.VISIBLE);
                banClickVip = true;
                tv_pro_date.setText(PreferenceUtil.getString("ProOverDate", "") + "到期");
            }
            rlDashBoard.enableWaterWave();

        }
    }

    public void setSave(boolean b) {

    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // cl_bottom being bound is required here because vipUpdate touches the bound views.
        if (cl_bottom != null) {
            if ("electronic_tuner_vip_update".equals(intent.getAction())) {
                vipUpdate();
            }
        }
    }

    /**
     * Each call creates and executes a new PitchDetectionTask and replaces the pitchTask
     * reference; setRetainInstance(true) keeps this fragment instance across activity re-creation.
     */
    private void startRecording() {
        setRetainInstance(true);
        pitchTask = new PitchDetectionTask();
        Log.e("1as3d", "111");
        pitchTask.execute();
    }

    /**
     * Builds 31 items whose position equals their list index, 0 to 30. updateTuning copies
     * item.position into tuningPosition, and pushTuner and buriedPoint work with the same index,
     * so a new entry needs the next position number. The first five names come from string
     * resources; the rest are literals that setMainBg, setModeColor and changeColor compare
     * against.
     */
    private void initTuning() {
        tuningPosition = 0;
        tuningBeans = new ArrayList<>();
        InstrumentItem guitarItem = new InstrumentItem();
        guitarItem.name = getString(R.string.guitar);
        guitarItem.tuning = new GuitarTuning();
        guitarItem.position = 0;
        tuningBeans.add(guitarItem);

        InstrumentItem ukuleleItem = new InstrumentItem();
        ukuleleItem.name = getString(R.string.ukulele);
        ukuleleItem.tuning = new UkuleleTuning();
        ukuleleItem.position = 1;
        tuningBeans.add(ukuleleItem);

        InstrumentItem bass4Item = new InstrumentItem();
        bass4Item.name = getString(R.string.base_4);
        bass4Item.tuning = new Bass4Tuning();
        bass4Item.position = 2;
        tuningBeans.add(bass4Item);

        InstrumentItem bass5Item = new InstrumentItem();
        bass5Item.name = getString(R.string.base_5);
        bass5Item.tuning = new Bass5Tuning();
        bass5Item.position = 3;
        tuningBeans.add(bass5Item);

        InstrumentItem violinItem = new InstrumentItem();
        violinItem.name = getString(R.string.violin);
        violinItem.tuning = new ViolinTuning();
        violinItem.position = 4;
        tuningBeans.add(violinItem);

        InstrumentItem guitarDropDItem = new InstrumentItem();
        guitarDropDItem.name = "吉他";
        guitarDropDItem.tuning = new GuitarTuningDropD();
        guitarDropDItem.position = 5;
        tuningBeans.add(guitarDropDItem);

        InstrumentItem guitarEFlatStandardItem = new InstrumentItem();
        guitarEFlatStandardItem.name = "吉他";
        guitarEFlatStandardItem.tuning = new GuitarTuningEFlatStandard();
        guitarEFlatStandardItem.position = 6;
        tuningBeans.add(guitarEFlatStandardItem);

        InstrumentItem guitarDStandardItem = new InstrumentItem();
        guitarDStandardItem.name = "吉他";
        guitarDStandardItem.tuning = new GuitarTuningDStandard();
        guitarDStandardItem.position = 7;
        tuningBeans.add(guitarDStandardItem);

        InstrumentItem ukuleleBaritoneItem = new InstrumentItem();
        ukuleleBaritoneItem.name = "尤克里里";
        ukuleleBaritoneItem.tuning = new UkuleleTuningBaritone();
        ukuleleBaritoneItem.position = 8;
        tuningBeans.add(ukuleleBaritoneItem);

        InstrumentItem ukuleleLowGItem = new InstrumentItem();
        ukuleleLowGItem.name = "尤克里里";
        ukuleleLowGItem.tuning = new UkuleleTuningLowG();
        ukuleleLowGItem.position = 9;
        tuningBeans.add(ukuleleLowGItem);

        InstrumentItem ukuleleGuitaleleItem = new InstrumentItem();
        ukuleleGuitaleleItem.name = "尤克里里";
        ukuleleGuitaleleItem.tuning = new UkuleleTuningGuitalele();
        ukuleleGuitaleleItem.position = 10;
        tuningBeans.add(ukuleleGuitaleleItem);

        InstrumentItem bass6Item = new InstrumentItem();
        bass6Item.name = "贝斯";
        bass6Item.tuning = new Bass6Tuning();
        bass6Item.position = 11;
        tuningBeans.add(bass6Item);

        InstrumentItem violinEBEBItem = new InstrumentItem();
        violinEBEBItem.name = "小提琴";
        violinEBEBItem.tuning = new ViolinTuningEBEB();
        violinEBEBItem.position = 12;
        tuningBeans.add(violinEBEBItem);

        InstrumentItem violin5Item = new InstrumentItem();
        violin5Item.name = "小提琴";
        violin5Item.tuning = new Violin5Tuning();
        violin5Item.position = 13;
        tuningBeans.add(violin5Item);

        InstrumentItem celloItem = new InstrumentItem();
        celloItem.name = "大提琴";
        celloItem.tuning = new CelloTuning();
        celloItem.position = 14;
        tuningBeans.add(celloItem);

        InstrumentItem violaItem = new InstrumentItem();
        violaItem.name = "中提琴";
        violaItem.tuning = new ViolaTuning();
        violaItem.position = 15;
        tuningBeans.add(violaItem);

        InstrumentItem guitarDoubleDropDItem = new InstrumentItem();
        guitarDoubleDropDItem.name = "吉他";
        guitarDoubleDropDItem.tuning = new GuitarTuningDoubleDropD();
        guitarDoubleDropDItem.position = 16;
        tuningBeans.add(guitarDoubleDropDItem);

        InstrumentItem guitarOpenEItem = new InstrumentItem();
        guitarOpenEItem.name = "吉他";
        guitarOpenEItem.tuning = new GuitarTuningOpenE();
        guitarOpenEItem.position = 17;
        tuningBeans.add(guitarOpenEItem);

        InstrumentItem guitarOpenAItem = new InstrumentItem();
        guitarOpenAItem.name = "吉他";
        guitarOpenAItem.tuning = new GuitarTuningOpenA();
        guitarOpenAItem.position = 18;
        tuningBeans.add(guitarOpenAItem);

        InstrumentItem guitarOpenDItem = new InstrumentItem();
        guitarOpenDItem.name = "吉他";
        guitarOpenDItem.tuning = new GuitarTuningOpenD();
        guitarOpenDItem.position = 19;
        tuningBeans.add(guitarOpenDItem);

        InstrumentItem guitarOpenGItem = new InstrumentItem();
        guitarOpenGItem.name = "吉他";
        guitarOpenGItem.tuning = new GuitarTuningOpenG();
        guitarOpenGItem.position = 20;
        tuningBeans.add(guitarOpenGItem);

        InstrumentItem guitarAllFourthsItem = new InstrumentItem();
        guitarAllFourthsItem.name = "吉他";
        guitarAllFourthsItem.tuning = new GuitarTuningAllFourths();
        guitarAllFourthsItem.position = 21;
        tuningBeans.add(guitarAllFourthsItem);

        InstrumentItem guitarOpenCItem = new InstrumentItem();
        guitarOpenCItem.name = "吉他";
        guitarOpenCItem.tuning = new GuitarTuningOpenC();
        guitarOpenCItem.position = 22;
        tuningBeans.add(guitarOpenCItem);

        InstrumentItem guitarGStandardItem = new InstrumentItem();
        guitarGStandardItem.name = "吉他";
        guitarGStandardItem.tuning = new GuitarTuningGStandard();
        guitarGStandardItem.position = 23;
        tuningBeans.add(guitarGStandardItem);

        InstrumentItem guitarCStandardItem = new InstrumentItem();
        guitarCStandardItem.name = "吉他";
        guitarCStandardItem.tuning = new GuitarTuningCStandard();
        guitarCStandardItem.position = 24;
        tuningBeans.add(guitarCStandardItem);

        InstrumentItem guitarCSharpStandardItem = new InstrumentItem();
        guitarCSharpStandardItem.name = "吉他";
        guitarCSharpStandardItem.tuning = new GuitarTuningCSharpStandard();
        guitarCSharpStandardItem.position = 25;
        tuningBeans.add(guitarCSharpStandardItem);

        InstrumentItem ukuleleAltItem = new InstrumentItem();
        ukuleleAltItem.name = "尤克里里";
        ukuleleAltItem.tuning = new UkuleleTuningAlt();
        ukuleleAltItem.position = 26;
        tuningBeans.add(ukuleleAltItem);

        InstrumentItem ukuleleDItem = new InstrumentItem();
        ukuleleDItem.name = "尤克里里";
        ukuleleDItem.tuning = new UkuleleTuningD();
        ukuleleDItem.position = 27;
        tuningBeans.add(ukuleleDItem);

        InstrumentItem bassDropDItem = new InstrumentItem();
        bassDropDItem.name = "贝斯";
        bassDropDItem.tuning = new BassTuningDropD();
        bassDropDItem.position = 28;
        tuningBeans.add(bassDropDItem);

        InstrumentItem bassLowCItem = new InstrumentItem();
        bassLowCItem.name = "贝斯";
        bassLowCItem.tuning = new BassTuningLowC();
        bassLowCItem.position = 29;
        tuningBeans.add(bassLowCItem);

        InstrumentItem bassDStandardItem = new InstrumentItem();
        bassDStandardItem.name = "贝斯";
        bassDStandardItem.tuning = new BassTuningDStandard();
        bassDStandardItem.position = 30;
        tuningBeans.add(bassDStandardItem);

        // The ARG argument selects the starting index and has to be within 0 to 30; without
        // arguments index 0 is used.
        if (getArguments() != null) {
            tuningPosition = getArguments().getInt(ARG);
            createTime = getArguments().getString(CreateTime);
        } else {
            tuningPosition = 0;
        }
        // A non-empty createTime sets the last-tuner time of the HomeSelectBean rows with that
        // createTime to now, then posts event 4.
        if (!TextUtils.isEmpty(createTime)) {
            HomeSelectBean bean = new HomeSelectBean();
            bean.setLastTunerTime(System.currentTimeMillis());
            bean.updateAll("createTime=?", createTime);
            postEventBus(4, null);
        }
        // updateTuning stores and shows the chosen item, then setMainBg styles the screen from its
        // name.
        updateTuning(tuningBeans.get(tuningPosition));
        setMainBg(tuningBeans.get(tuningPosition).name);
    }

    /**
     * Styles the mode button as the switch listener does (background in manual mode, text colour
     * in auto mode) and hands the name to the dial. It then sets the top colour, title colour and
     * bottom image; a name matching none of the cases leaves those three as they were.
     */
    public void setMainBg(String name) {
        Log.e("zv13w1", "zz1");
        if (!isAdded()) return;
        blDashBoard.refreshColors();
        ((MainActivity) requireContext()).updateSettingIcon(name);
        if (!isAuto) {
            tv_change_mode.setTextColor(Color.WHITE);
            if (name.equals("贝斯")) {
                tv_change_mode.setBackgroundResource(R.drawable.btn_green_15);
            } else {
                if (name.equals("小提琴") || name.equals("中提琴")) {
                    tv_change_mode.setBackgroundResource(R.drawable.btn_red_15);
                } else {
                    tv_change_mode.setBackgroundResource(R.drawable.btn_yellow_15);
                }
            }
        } else {
            tv_change_mode.setBackgroundResource(R.drawable.btn_white_15);
            setModeColor(tuningBeans.get(tuningPosition).name);
        }

        rlDashBoard.setName(name);
        switch (name) {
            case "吉他":

                // 吉他
                cl_top.setBackgroundColor(0xFFF5D7C7);
                tvTitle.setTextColor(0xFF52392C);
                cl_bottom.setBackgroundResource(R.mipmap.icon_home_guitar);
                break;
            case "尤克里里":
                // 尤克里里
                cl_top.setBackgroundColor(0xFFF5D7C7);
                tvTitle.setTextColor(0xFF52392C);
                cl_bottom.setBackgroundResource(R.mipmap.icon_home_uku);
                break;
            case "大提琴":
                // 大提琴
                cl_top.setBackgroundColor(0xFFF5D7C7);
                tvTitle.setTextColor(0xFF52392C);
                cl_bottom.setBackgroundResource(R.mipmap.icon_home_cel);
                break;
            case "贝斯":
                // 贝斯
                cl_top.setBackgroundColor(0xFFBEDDCE);
                tvTitle.setTextColor(0xFF296648);
                cl_bottom.setBackgroundResource(R.mipmap.icon_home_bass);
                break;
            case "小提琴":
            case "中提琴":
                // 中小提琴
                cl_top.setBackgroundColor(0xFFFFC7B9);
                tvTitle.setTextColor(0xFF682615);
                cl_bottom.setBackgroundResource(name.equals("小提琴") ? R.mipmap.icon_home_violin : R.mipmap.icon_home_vio);
                break;
        }
        Log.e("zv13w1", "zz2");
    }

    /**
     * Null input is ignored. Buffers are cleared before the switch so earlier samples do not form
     * a batch under the new instrument, and the index is saved under CURRENT_TUNING in PREFS_FILE.
     * In manual mode the first note of the new tuning is released on the bottom board.
     */
    private void updateTuning(InstrumentItem item) {
        if (item == null) {
            return;
        }
        clearPitchBuffers();
        tuningPosition = item.position;
        SharedPrefs.getNamed(PREFS_FILE).put(CURRENT_TUNING, tuningPosition);
        rlDashBoard.setPitchDifference(null);
        blDashBoard.setTuning(item.tuning);
        tvTitle.setText(item.name);
        if (!isAuto) {
            blDashBoard.releaseNote(tuningBeans.get(tuningPosition).tuning.getNotes()[0]);
        }
    }

    /**
     * Builds the static adjuster from REFERENCE_PITCH in PREFS_FILE, 440 when nothing is stored;
     * when the fragment is not added it returns and leaves any earlier adjuster in place.
     */
    private void setPitchAdjuster() {
        if (!isAdded()) return;
        final int referencePitch =
                requireContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(REFERENCE_PITCH, 440);
        pitchAdjuster = new PitchAdjuster(referencePitch);
    }

    /**
     * Stores the position in selectTuner only when tunerSelectAdapter has been set.
     */
    public void clickSelectItem(String name, int position, int[] location, int index, boolean isSelect) {
        if (tunerSelectAdapter != null) {
            setSave(false);
            selectTuner = position;
        }
    }

    /**
     * Restarts listening only when an earlier task exists and was cancelled; with pitchTask null
     * or still running nothing happens.
     */
    public void startListener() {
        if (pitchTask != null) {
            if (pitchTask.isCancelled()) {
                pitchTask = new PitchDetectionTask();
                pitchTask.execute();
            }
        }
    }

    /**
     * Falls back to a fixed label when tuningBeans is null; otherwise tuningPosition must be a
     * valid index.
     */
    public String getName() {
        if (tuningBeans != null && tuningBeans.get(tuningPosition) != null) {
            return tuningBeans.get(tuningPosition).name;
        } else {
            return "乐器";
        }
    }

    /**
     * Stored by showHomeDialog's callback; taskOver, startTuner, adCancelAnyLayer, vipUpdate and
     * onDestroy call a() on it when it is set and b() is true.
     */
    public g_2 videoAnyLayer;
    public g_2 recordAnyLayer, threeAdAnyLayer;

    public boolean needsRecordPermission = false;

    /**
     * Adds one to watch_ad_times and sets freeUseTimes from the adFreeTimes config. With the
     * default "1", isTy false stores 0 and opens the isRecord gate, while isTy true stores 1 and
     * restarts a cancelled task.
     */
    public void startTuner(boolean isTy) {
        PreferenceUtil.put("watch_ad_times", PreferenceUtil.getInt("watch_ad_times", 0) + 1);
        showThreeAdDialog();
        if (!isTy) {
            PreferenceUtil.put("freeUseTimes", Integer.valueOf(BFYConfig.getOtherParamsForKey("adFreeTimes", "1")) - 1);
            setIsRecord(true);
        } else {
            PreferenceUtil.put("freeUseTimes", Integer.valueOf(BFYConfig.getOtherParamsForKey("adFreeTimes", "1")));
            startListener();
        }
        if (videoAnyLayer != null && videoAnyLayer.b())
            videoAnyLayer.a();
    }


    public void adCancelAnyLayer() {
        if (videoAnyLayer != null && videoAnyLayer.b())
            videoAnyLayer.a();
    }

    public void cancelThreeAdAnyLayer() {
        if (threeAdAnyLayer != null && threeAdAnyLayer.b())
            threeAdAnyLayer.a();
    }

    public void hidePROText() {

    }

    /**
     * Calls showReferenceA4 on the dial whenever the dial is bound, then acts once per arming:
     * only when isReadVideoDialog is true does it clear the flag and set isRecord.
     */
    public void showRewardVideoDialog() {
        if (!isAdded()) return;
        if (rlDashBoard != null)
            rlDashBoard.showReferenceA4();
        if (!isReadVideoDialog) {
            return;
        }
        isReadVideoDialog = false;
        setIsRecord(true);
    }

    /**
     * Raised while processRunnable sorts and groups; during that time the audio callback adds no
     * samples and clearPitchBuffers does nothing.
     */
    public boolean processingBatch = false;
    /**
     * Continuously analyzes audio input from the microphone, displaying the resulting pitches in the
     * GUI thread.
     */
    public class PitchDetectionTask extends AsyncTask<Void, PitchDifference, Void> {
        public AudioDispatcher dispatcher;

        /**
         * Builds an FFT_YIN pitch processor on the default microphone and blocks in
         * dispatcher.run() until stopDispatcher is called. A null dispatcher, or any exception
         * during setup or the run, ends in the permission toast.
         */
        @Override
        public Void doInBackground(Void... voids) {
            PitchDetectionHandler pitchDetectionHandler = (result, e) -> {
                // Stopping the dispatcher from inside the callback ends the blocking run() loop
                // once the task is cancelled, whether or not samples are being used.
                if (isCancelled()) {
                    stopDispatcher();
                    return;
                }
                if (!isRecord) return;
                if (!canListen()) return;

                if (!IS_RECORDING) {
                    IS_RECORDING = true;
                    publishProgress();
                }

                // TarsosDSP reports -1 when a window has no pitch, so such windows add nothing and
                // do not restart the debounce.
                final float pitchInHz = result.getPitch();
                if (pitchInHz != -1) {

                    final float adjustedPitch = adjustPitch(pitchInHz);

                    Log.e("asfjlafs", pitchDifferences.size() + "nn" + adjustedPitch);

                    PitchDifference pitchDifference = PitchDifferenceFactory.fromPitch(adjustedPitch);

                    // A full buffer posts processing at once and drops this sample instead of
                    // adding a sixteenth.
                    if (pitchDifferences.size() >= MIN_ITEMS_COUNT) {
                        handler.removeCallbacks(processRunnable);
                        handler.post(processRunnable);
                        return;
                    }
                    // Samples that arrive during a batch are dropped, but the debounce below is
                    // still restarted.
                    if (!processingBatch) {
                        pitchDifferences.add(pitchDifference);
                        pitchList.add(adjustedPitch);
                    }
                    //防抖//
                    handler.removeCallbacks(processRunnable);
                    // Each sample pushes processing back 120 ms, so a buffer with fewer than 15
                    // samples is processed only after 120 ms without a new detected pitch.
                    handler.postDelayed(processRunnable, 120);

                }
            };

            try {
                PitchProcessor pitchProcessor = new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.FFT_YIN, SAMPLE_RATE, BUFFER_SIZE, pitchDetectionHandler);
                // A 4096-sample window with 3072 overlap gives one callback per 1024 new samples.
                dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(SAMPLE_RATE, BUFFER_SIZE, OVERLAP);
                if (dispatcher == null) {
                    showRecordDialog();
                    return null;
                }

                dispatcher.addAudioProcessor(pitchProcessor);

                // The first run shows the usage tips; runOnUiThread is needed because
                // doInBackground runs off the main thread.
                if (!PreferenceUtil.getBoolean("zxc13", false)) {
                    PreferenceUtil.put("zxc13", true);
                    requireActivity().runOnUiThread(() -> showUseTips());
                }
                // A detached fragment stops the recording before run(), so no microphone loop is
                // started.
                if (!isAdded()) {
                    stopDispatcher();
                    return null;
                }
                dispatcher.run();
            } catch (final Exception e) {
                e.printStackTrace();
                stopDispatcher();
                showRecordDialog();
            }

            return null;
        }

        /**
         * Created when the task is constructed, so processRunnable runs on that thread's looper
         * and not on the audio thread.
         */
        public Handler handler = new Handler();

        /**
         * Runs after the debounce delay, or at once when the buffer is full. With at least 15
         * samples it sorts a copy of pitchList, groups it, averages the largest group and
         * publishes one analysed difference; with fewer it schedules the 900 ms display reset.
         * Both paths end with the two buffers cleared.
         */
        public Runnable processRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                if (pitchDifferences == null) {
                    return;
                }
                if (processingBatch) return;
                // A batch is processed only once MIN_ITEMS_COUNT samples are buffered.
                // processingBatch is raised first so the detection callback stops adding samples
                // and clearPitchBuffers leaves the lists alone while they are sorted and grouped.
                if (pitchDifferences.size() >= MIN_ITEMS_COUNT) {
                    processingBatch = true;
                    List<Float> tempPitchList = new CopyOnWriteArrayList<>(pitchList);
                    try {
                        Collections.sort(tempPitchList);
                    } catch (Exception e) {
                        processingBatch = false;
                        pitchDifferences.clear();
                        pitchList.clear();
                        return;
                    }
                    // group sorted pitches that lie within 10 Hz of each group's first value
                    List<List<Float>> groups = new CopyOnWriteArrayList<>();
                    // Each value is measured against its group's first value, not its last. Sorted
                    // 110.0, 110.5, 119.9, 120.0 gives [110.0, 110.5, 119.9] and [120.0], because
                    // 119.9 - 110.0 = 9.9 is under 10 but 120.0 - 110.0 = 10.0 is not.
                    for (int i = 0; i < tempPitchList.size(); i++) {
                        if (tempPitchList.size() == 0) {
                            break;
                        }
                        if (i == 0) {
                            List<Float> group = new CopyOnWriteArrayList<>();
                            group.add(tempPitchList.get(i));
                            groups.add(group);
                        } else {
                            float groupStart = groups.get(groups.size() - 1).get(0);
                            if (tempPitchList.get(i) - groupStart < 10) {
                                groups.get(groups.size() - 1).add(tempPitchList.get(i));
                            } else {
                                List<Float> group = new CopyOnWriteArrayList<>();
                                group.add(tempPitchList.get(i));
                                groups.add(group);
                            }
                        }
                    }

                    //获取最大数组
                    List<List<Float>> largestGroups = new CopyOnWriteArrayList<>();
                    int largestIndex = -1;
                    // Only groups of 4 or more count. A tie keeps the earlier group because the
                    // comparison is strict, and with sorted input that is the lower-pitched group.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).size() > 3) {
                            if (largestIndex == -1) {
                                largestIndex = i;
                            } else {
                                if (groups.get(i).size() > groups.get(largestIndex).size()) {
                                    largestIndex = i;
                                }
                            }
                        }
                    }
                    if (largestIndex != -1) {
                        if (groups.size() > largestIndex) {
                            largestGroups.add(groups.get(largestIndex));
                        }
                    }

                    // No group of 4 or more: the batch is dropped, processingBatch is lowered, and
                    // nothing is published.
                    if (largestGroups.size() == 0) {
                        pitchDifferences.clear();
                        pitchList.clear();
                        processingBatch = false;
                        return;
                    }
                    if (largestGroups.size() != 1) {
                        pitchDifferences.clear();
                        pitchList.clear();
                        processingBatch = false;
                        return;
                    }

                    // A batch that is published cancels the pending 900 ms reset.
                    handlerStopShow.removeCallbacks(runnableStopShow);
                    List<Float> group = largestGroups.get(0);
                    float sum = 0;
                    for (int i = 0; i < group.size(); i++) {
                        sum = sum + group.get(i);
                    }
                    // Mean of the group: 110.0, 110.4, 110.8 and 111.2 sum to 442.4, and 442.4 / 4
                    // = 110.6 Hz. The buffer is then replaced by one difference built from that
                    // mean, and PitchAnalyzer's result is published.
                    float pitch = sum / group.size();
                    processingBatch = false;
                    Log.e("a1sd3af122", "pitch =" + pitch);
                    pitchDifferences.clear();
                    pitchDifferences.add(PitchDifferenceFactory.fromPitch(pitch));
                    publishProgress(PitchAnalyzer.analyze(pitchDifferences));
                } else {
                    // Fewer than 15 samples: a reset is scheduled 900 ms out, and the partial
                    // buffer is cleared below, so a short burst never reaches the dial.
                    handlerStopShow.postDelayed(runnableStopShow, 900);
                    processingBatch = false;

                }
                processingBatch = false;
                pitchDifferences.clear();
                pitchList.clear();
            }
        };

        /**
         * Runs on the main thread after doInBackground returns; stopDispatcher does nothing for a
         * dispatcher that is already stopped.
         */
        @Override
        public void onCancelled(Void aVoid) {
            stopDispatcher();
        }

        /**
         * The empty publishProgress from the first callback arrives here with no values and is
         * ignored. Each reading then passes a noise check, a zero check, and the release timer
         * before reaching both dashboards.
         */
        @Override
        public void onProgressUpdate(PitchDifference... value) {
            // detached is set in onDetach. Results that arrive after that are ignored.
            if (detached) return;
            if (value.length > 0 && value[0] != null) {
                Log.e("af313af", value[0].cents + "");
                long current = System.currentTimeMillis();
                // Within 1 s of the previous reading that passed this check, a jump from within
                // ±20 cents to beyond ±100 is dropped; lastCents 5 followed by 150 cents 400 ms
                // later is discarded.
                if (Math.abs(current - currentTime) < 1000) {
                    if (Math.abs(lastCents) < 20) {
                        if (Math.abs(value[0].cents) > 100) {
                            Log.e("af313afw", "禁止了杂音");
                            return;
                        }
                    }
                }
                currentTime = current;
                // A reading of exactly 0 cents is accepted only when lastCents is already 0.
                // lastCents starts at 1000, so a first 0-cent reading is dropped until
                // runnableRelease has set lastCents to 0.
                if (value[0].cents == 0) {
                    if (Math.abs(lastCents) > 0) {
                        Log.e("af313afw", "禁止了接近0HZ声音");
                        return;
                    }
                }
                lastCents = value[0].cents;
                // Each accepted reading pushes the reset back. 1.5 s without one clears the dial
                // and sets lastCents to 0.
                mHandlerRelease.removeCallbacks(runnableRelease);
                mHandlerRelease.postDelayed(runnableRelease, 1500);
                // In auto mode each accepted reading calls showRewardVideoDialog, which only shows
                // the reference unless armed, and extends the one-minute timer.
                if (isAuto) {
                    showRewardVideoDialog();
                    startTime();
                }
                if (!isAdded()) return;
                blDashBoard.setPitchDifference(value[0]);
                rlDashBoard.setPitchDifference(value[0]);
            }

        }


        /**
         * Stops dispatching audio.
         */
        public final void stopDispatcher() {
            // Stopping ends dispatcher.run() in doInBackground; IS_RECORDING is lowered only when
            // a running dispatcher was actually stopped.
            if (dispatcher != null && !dispatcher.isStopped()) {
                // cancel dispatching audio
                dispatcher.stop();
                IS_RECORDING = false;
            }
        }
    }

    /**
     * Called from doInBackground as well as from the main thread, so the toast goes through
     * runOnUiThread. needsRecordPermission makes slider changes show the same toast and lets a
     * later onResume start recording once permission is present.
     */
    private void showRecordDialog() {
        if (!isAdded()) return;
        needsRecordPermission = true;
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(requireContext(), "调音功能无法使用，需开启录音权限", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Every switch to manual releases the first note of the current tuning on the bottom board,
     * but the hint toast appears only once, marked by a "manual" preference value.
     */
    private void showManualToast() {
        if (tuningBeans != null && tuningBeans.size() > 0 && tuningPosition >= 0) {
            blDashBoard.releaseNote(tuningBeans.get(tuningPosition).tuning.getNotes()[0]);
        }

        if (!TextUtils.isEmpty(SharedPrefs.getInstance().getString("manual", ""))) {
            return;
        }
        SharedPrefs.getInstance().put("manual", "1");
        ToastUtils.c(getString(R.string.toast_manual_tip));
    }

    /**
     * Builds the dialog_tuner_tips layer with the color_4d000000 backdrop and adds the scale-touch
     * effect to its tvOpen view.
     */
    private void showUseTips() {
        if (!isAdded()) return;
        g_2 tipsLayer = g_2.a(requireContext());
        tipsLayer.b(R.layout.dialog_tuner_tips);
        tipsLayer.b(false);
        tipsLayer.a(false);
        tipsLayer.a(ContextCompat.getColor(requireContext(), R.color.color_4d000000));
        tipsLayer.a(layer -> addScaleTouch(layer.c(R.id.tvOpen)));
        tipsLayer.a(R.id.tvOpen, new int[0]);
        tipsLayer.c();
    }

    public boolean isPause = false;

    /**
     * Listening stops whenever the screen leaves the foreground and isPause records that; onResume
     * restarts it with a new task.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        cancelListener();
    }

    public void cancelListener() {
        if (pitchTask != null) {
            pitchTask.cancel(true);
        }
    }

    /**
     * Releases AdHelper, removes a pending mode-tips hide, and calls a() on videoAnyLayer when it
     * is set and b() is true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdHelper.getInstance().release();
        if (modeTipsHandler != null) {
            modeTipsHandler.removeCallbacks(hideModeTipsRunnable);
        }
        if (videoAnyLayer != null && videoAnyLayer.b()) {
            videoAnyLayer.a();
        }
    }

    /**
     * Stores the item's position in myTuningPosition and nothing else.
     */
    public void pushData(InstrumentItem tunerItem) {
        myTuningPosition = tunerItem.position;
    }

    /**
     * Does nothing when the index is already current, so selecting the same instrument again sends
     * no analytics and keeps the buffers. Otherwise it saves the index as selectTunerItem, which
     * onActivityResult uses as its default.
     */
    public void pushTuner(int position) {
        if (position != tuningPosition) {
            buriedPoint(position);
            updateTuning(tuningBeans.get(position));
            PreferenceUtil.put("selectTunerItem", position);
            setMainBg(tuningBeans.get(position).name);
        }
    }

    public int selectTuner;

    /**
     * Groups indexes by the entries built in initTuning: 1, 8, 9, 10, 26, 27; then 2, 3, 11, 28 to
     * 30; then 0, 5 to 7, 16 to 25; then 4, 12, 13; with 14 and 15 each alone. Each group sends
     * one pair of events, and any other index sends none.
     */
    private void buriedPoint(int position) {
        switch (position) {
            case 1: //尤克里里
            case 8:
            case 9:
            case 10:
            case 26:
            case 27:
                tecentAnalyze("tuner_002");
                youMAnalyze("016_2.0.0_function9");
                break;
            case 2:
            case 3:
            case 11:
            case 28:
            case 29:
            case 30:
                tecentAnalyze("tuner_003");
                youMAnalyze("015_2.0.0_function8");
                break;
            case 0:
            case 5: //吉他
            case 6:
            case 7:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                tecentAnalyze("tuner_001");
                youMAnalyze("014_2.0.0_function7");
                break;
            case 4:
            case 12:
            case 13:
                tecentAnalyze("tuner_004");
                youMAnalyze("017_2.0.0_function10");
                break;
            case 14:
                tecentAnalyze("tuner_005");
                youMAnalyze("018_2.0.0_function11");
                break;
            case 15: //中提琴
                tecentAnalyze("tuner_006");
                youMAnalyze("019_2.0.0_function12");
                break;
            default:
                break;
        }

    }
}
