/*
 * Opens MainActivity as Home does for a saved row, feeds ShadowAudioRecord a synthetic sine tone,
 * and checks what the tuner's dial and note slots show. The test thread sets toneHz while the
 * audio thread reading the recorder turns it into samples, and until() keeps draining the main
 * looper so the audio thread's results reach the views. tipsShown() counts every dialog ever shown
 * that has a tvOpen view, so it tells how many times the tips appeared. tearDown destroys the
 * activity and resets the static fields of TunerFragment and its helpers so each test starts from
 * their defaults.
 */
package com.pellalor.h07y.hhiu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseActivity;
import com.pellalor.h07y.hhiu.base.BaseFragment;
import com.pellalor.h07y.hhiu.bean.HomeSelectBean;
import com.pellalor.h07y.hhiu.widget.DashBoardBottomSingleLayout;
import com.pellalor.h07y.hhiu.widget.DashBoardRelativeLayout;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.main.support.FirstLaunchSwitch;
import app.main.support.PermissionDialog;

/**
 * Tuning on MainActivity opened the way Home opens a saved row, with a tone fed to
 * the microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The tone the microphone hears, in Hz; 0 is silence. */
    private volatile double toneHz;
    /**
     * Set by openSavedRow and destroyed in tearDown, which skips it when a test never opened one.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        TunerFragment.isAuto = true;
        TunerFragment.singleTuning = null;
        TunerFragment.tuningPosition = 0;
        TunerFragment.pitchAdjuster = null;
        TunerFragment.IS_RECORDING = false;
        TunerFragment.isRecord = true;
        TunerFragment.pitchDifferences.clear();
        TunerFragment.pitchList.clear();
        PermissionDialog.permissionDialog = null;
        App.isLaunched = false;
        FirstLaunchSwitch.getInstance().setEnabled(false);
        BaseActivity.lastClickTime = 0;
        BaseFragment.lastClickTime = 0;
    }

    /** Home's row tap: MainActivity with the saved row's select and createTime. */
    private TunerFragment openSavedRow(int select) {
        HomeSelectBean bean = new HomeSelectBean();
        bean.setCreateTime("1700000000000");
        bean.setSelectTunerItem(select);
        bean.setSelectTunerName("标准调音");
        bean.save();
        // The source answers every read the recorder makes with 16-bit samples of the current
        // tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Counts samples across reads so the sine stays continuous from one buffer to the
            // next.
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // The short sleep keeps the audio thread from spinning; an interrupt ends the
                    // read with -1.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return -1;
                }
                // Each sample fills two bytes, low byte first, and the i + 1 bound leaves a
                // trailing odd byte untouched. Example: at 44100 samples a second a 110 Hz tone
                // repeats every 44100 / 110 ≈ 401 samples and peaks at ±12000; at 0 Hz every
                // sample is 0.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short s = (short) (12000 * Math.sin(2 * Math.PI * toneHz * sample++ / 44100));
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("select", bean.getSelectTunerItem()).putExtra("createTime", bean.getCreateTime());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // 600 ms of looper time lets MainActivity show its first-run dialog or begin recording
        // before the test goes on.
        idle(Duration.ofMillis(600));
        return controller.get().tunerFragment;
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Runs the main looper while the audio thread works, until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds, after which the condition must hold.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether the dial shows the note, off by the given cents (give or take 2). */
    private static boolean reads(DashBoardRelativeLayout dial, String note, double cents) {
        // A hidden arrow or another note name means the dial is not reading this note.
        if (dial.ll_arrow.getVisibility() != View.VISIBLE || !note.equals(dial.tv_arrow_value.getText().toString())) {
            return false;
        }
        // Sharp readings use the right offset text, and flat or zero ones the left; the last
        // character is dropped before parsing, so for -495.3 cents the left text must parse to
        // within 2 of -495.3, minus sign included.
        String text = (cents > 0 ? dial.tvRightOffset : dial.tvLeftOffset).getText().toString();
        return Math.abs(Double.parseDouble(text.substring(0, text.length() - 1)) - cents) <= 2;
    }

    private static void tap(View view) {
        // A down and an up event at (1, 1) go through the view's touch handling the way a finger
        // tap would, rather than through performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static DashBoardBottomSingleLayout slot(TunerFragment f, String note) {
        // Notes are written as a one-letter name and a one-digit octave, so A2 is label A, octave
        // 2; a note that matches no slot fails the test with its name.
        for (DashBoardBottomSingleLayout s : f.blDashBoard.singleLayouts) {
            if (s.getNote().getName().getLabel().equals(note.substring(0, 1))
                    && s.getNote().getOctave() == note.charAt(1) - '0') return s;
        }
        throw new AssertionError(note);
    }

    private static long tipsShown() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tvOpen) != null).count();
    }

    @Test
    public void automaticTuningReadsTheNearestNoteAgainstTheReferencePitch() throws Exception {
        // commit() writes the reference pitch synchronously, before the fragment is opened.
        app.getSharedPreferences("prefs_file", Context.MODE_PRIVATE).edit().putInt("reference_pitch", 442).commit();
        TunerFragment f = openSavedRow(0);

        // 112 Hz at A4 = 442 is 112 × 440 / 442 on the tunings' scale: A2, 31.2 cents sharp.
        toneHz = 112.0 * 442 / 440;

        // First run: the permission dialog; 去开启 asks the system, which grants.
        Dialog permission = ShadowDialog.getLatestDialog();
        permission.findViewById(R.id.tvKnow).performClick();
        assertFalse(permission.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The permission result is delivered by hand, since Robolectric does not answer permission
        // requests itself; the grant just before it makes the permission count as held.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(Duration.ZERO);
        // Once recording is allowed, the tips dialog shows exactly once.
        assertEquals(1, tipsShown());

        DashBoardRelativeLayout dial = f.rlDashBoard;
        // 1200 × log2(112 / 110) ≈ 1200 × 0.0260 ≈ 31.2 cents, the reading waited for here.
        until(() -> reads(dial, "A2", 31.2));
        assertEquals("偏高", dial.tv_arrow.getText().toString());
        assertEquals(View.VISIBLE, dial.tvRightOffset.getVisibility());
        assertEquals(0xFFB32121, dial.tv_arrow_value.getCurrentTextColor());
        // Only the matched note's slot is raised; E2 stays down.
        assertTrue(slot(f, "A2").getIsUp());
        assertFalse(slot(f, "E2").getIsUp());
        assertEquals(1, tipsShown());

        // Silence clears the dial and the slot.
        toneHz = 0;
        // Real time lets the audio thread read silent buffers, and the three seconds of looper
        // time then let the dial clear.
        Thread.sleep(300);
        idle(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, dial.ll_arrow.getVisibility());
        // 请拨动琴弦 asks the player to pluck a string.
        assertEquals("请拨动琴弦", dial.tv_tip.getText().toString());
        assertFalse(slot(f, "A2").getIsUp());
    }

    @Test
    public void refusingThePermissionDialogShowsTheToast() {
        openSavedRow(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse).performClick();
        // The toast says tuning cannot be used until the recording permission is enabled, and the
        // tips never show.
        assertEquals("调音功能无法使用，需开启录音权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tipsShown());
    }

    @Test
    public void manualModeReadsAgainstTheTappedNoteUntilSwitchedBack() throws Exception {
        // A later launch after the permission was granted in the settings: recording starts at
        // once and the tips show once.
        PreferenceUtil.put("asfasf1a", true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TunerFragment f = openSavedRow(0);
        DashBoardRelativeLayout dial = f.rlDashBoard;
        until(() -> tipsShown() == 1);

        // tv_change_mode toggles dashSwitch; unchecked is manual mode, where a tapped slot sets
        // the note to read against.
        f.tv_change_mode.performClick();
        idle(Duration.ofMillis(600));
        assertFalse(f.dashSwitch.isChecked());
        tap(slot(f, "D3").rlSlider);
        assertTrue(slot(f, "D3").getIsUp());
        assertFalse(slot(f, "E2").getIsUp());

        // 110.3 Hz against D3 (146.832 Hz) is 495 cents flat, though A2 is nearer.
        toneHz = 110.3;
        // 1200 × log2(110.3 / 146.832) ≈ 1200 × (−0.4128) ≈ −495.3 cents.
        until(() -> reads(dial, "D3", -495.3));
        assertEquals("偏低", dial.tv_arrow.getText().toString());
        assertEquals(View.VISIBLE, dial.tvLeftOffset.getVisibility());

        // Back to automatic: the same tone reads as A2, 4.7 cents sharp, which counts as accurate.
        // (Taps within 500 ms of the last one are ignored.)
        Thread.sleep(600);
        f.tv_change_mode.performClick();
        idle(Duration.ofMillis(600));
        assertTrue(f.dashSwitch.isChecked());
        // 1200 × log2(110.3 / 110) ≈ 1200 × 0.00393 ≈ 4.7 cents, close enough for the dial to show
        // 准确! (accurate).
        until(() -> reads(dial, "A2", 4.7));
        assertEquals("准确!", dial.tv_arrow.getText().toString());
        // Switching modes does not show the tips again.
        assertEquals(1, tipsShown());
    }
}
