/*
 * Drives a tuner dashboard by turning each pitch reading into a note label, cent text, theme
 * colours and a needle position. setPitchDifference is the entry point. A reading goes through
 * updateReading, which formats and clamps the cent offset and hands it to animateToValue. A null
 * reading goes through showPitchText and resetDisplay, which bring the needle back to 0. Needle
 * motion is kept in animatedValue, targetValue and animating, which animateTo sets and
 * updateRunnable advances one unit per 20 ms tick on handler, feeding dashboardView and, once
 * enabled, waterWave. setName picks the colour theme and the analytics events used for an
 * instrument name.
 */
package com.pellalor.h07y.hhiu.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.tuner.PitchDifference;

import app.common.util.display.DensityHelper;
import app.common.util.display.ScreenSizeHelper;
import app.main.support.TimeUtils;

import java.text.DecimalFormat;

public class DashBoardRelativeLayout extends RelativeLayout {

  @BindView(R.id.ll_arrow)
  public LinearLayout ll_arrow;
  @BindView(R.id.tv_arrow_value)
  public TextView tv_arrow_value;
  @BindView(R.id.tv_a_440)
  public TextView tv_a_440;
  @BindView(R.id.tv_arrow)
  public TextView tv_arrow;
  @BindView(R.id.dashboard_view)
  public DashboardView dashboardView;
  @BindView(R.id.tv_left_offset)
  public TextView tvLeftOffset;
  @BindView(R.id.tv_right_offset)
  public TextView tvRightOffset;
  @BindView(R.id.tv_tips)
  public TextView tv_tips;
  @BindView(R.id.tv_tip)
  public TextView tv_tip;
  @BindView(R.id.cl_bg)
  public ConstraintLayout cl_bg;
  @BindView(R.id.cl_top_tips)
  public RelativeLayout cl_top_tips;
  @BindView(R.id.cl_top_mode_tips)
  public RelativeLayout cl_top_mode_tips;
  @BindView(R.id.tv_mode_tips)
  public TextView tv_mode_tips;
  @BindView(R.id.waterWave)
  public WaterWave waterWave;
  public PitchDifference pitchDifference;

  /**
   * Cents from the last reading. updateReading clamps this field in place to ±50 before animating,
   * so after a call it holds the clamped value, not the raw one.
   */
  public double centOffset;
  /**
   * Starts at 4, but the constructor replaces it with the pixel count of 1 dp.
   */
  public int density = 4;

  /**
   * Screen width less 7 dp on each side, set in the constructor. For example, 1080 px at 3 px per
   * dp gives 1080 − 42 = 1038.
   */
  public float arcLength;

  /**
   * Compared against fixed instrument strings in setName, updateReading and both tracking
   * switches. A name none of them match gets the brown theme and logs no event.
   */
  public String name = "吉他";
  public Context context;
  public ObjectAnimator animator;

  @BindView(R.id.iv_bg_main)
  public ImageView iv_bg_main;
  /**
   * Set by enableWaterWave. Nothing in this class clears it, so once it is on, every needle step
   * also reaches waterWave.
   */
  public boolean waterWaveEnabled = false;

  public DashBoardRelativeLayout(Context context) {
    this(context, null);
  }

  public DashBoardRelativeLayout(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

  public DashBoardRelativeLayout(Context context, AttributeSet attr, int defStyleAttr) {
    super(context, attr, defStyleAttr);
    // Inflation and binding run first, because every @BindView field is null until ButterKnife
    // fills it.
    initView(context);

    arcLength = ScreenSizeHelper.getScreenWidth();
    density = DensityHelper.dpToPx(1.0F);
    arcLength = arcLength - 7 * 2 * density;
    // context is assigned last, and resetDisplay returns early while it is still null.
    this.context = context;
  }

  public final void setWaterWaveLevel(int progress) {
    if (!waterWaveEnabled) {
      return;
    }
    waterWave.setWaveProgress(progress);
  }

  public void setColor(int color) {
  }

  public void enableWaterWave() {
    waterWaveEnabled = true;
  }

  public final void initView(Context context) {
    // The layout is inflated into this view before binding, so the ids the binding looks up exist;
    // ButterKnife's required lookups throw when a view is absent.
    inflate(context, R.layout.view_dashboard, this);
    ButterKnife.bind(this);
  }

  public void hideModeTips() {
    // Reverses updateModeTips by hiding the mode banner and showing the regular tips banner again.
    // It does nothing if the mode banner was never bound.
    if (cl_top_mode_tips != null) {
      cl_top_mode_tips.setVisibility(View.INVISIBLE);
      cl_top_tips.setVisibility(View.VISIBLE);
    }
  }

  public void showReferenceA4() {
    if (tv_a_440 != null) {
      tv_a_440.setText("A4=440Hz");
    }
  }

  public void resetDisplay() {
    // Returns the dashboard to idle: the needle glides to 0, the offset labels and highlight hide,
    // the arrow row hides, and a prompt or the A4 label shows.
    if (context == null){
      return;
    }
    iv_bg_main.setVisibility(INVISIBLE);
    tvLeftOffset.setVisibility(INVISIBLE);
    tvRightOffset.setVisibility(INVISIBLE);

    animateToValue(0.0);

    // tv_tips is visible only for the empty reading (label "0", octave 0), and in that case only
    // the A4 label is shown. Otherwise a prompt to pluck a string is shown as well.
    if(tv_tips.getVisibility() == View.VISIBLE){
      tv_a_440.setVisibility(View.VISIBLE);
      tv_tip.setVisibility(View.INVISIBLE);
    }else{
      tv_tip.setVisibility(View.VISIBLE);
      if(context instanceof MainActivity && ((MainActivity)context).tunerFragment.isIsAuto()){
        tv_tip.setText("请拨动琴弦");
      }else{
        // In manual mode the prompt names the string by the first character of the current note
        // label; for example, "E2" gives a prompt for the "E" string.
        tv_tip.setText("请拨动"+tv_arrow_value.getText().toString().substring(0,1) + "弦");
      }
      tv_a_440.setVisibility(View.VISIBLE);
    }
    ((MainActivity)context).tunerFragment.changeColor(0);
    ll_arrow.setVisibility(View.INVISIBLE);
    // When no step is pending, this returns at once and the glide started above continues. While a
    // step is pending, it either retargets that run to 0 or restarts at 0, which snaps the needle
    // there.
    animateTo(0, 0, 0);
    animateEmpty(0, 0, 0);
  }

  public void updateModeTips() {
    // Colours the mode text by the stored tuner position through getColorForTuner and labels it
    // automatic or manual from the stored isAuto flag. It then swaps the tips banner for the mode
    // banner, and hideModeTips undoes the swap.
    int tunerPosition = PreferenceUtil.getInt("selectTunerItem", 0);
    tv_mode_tips.setTextColor(getColorForTuner(tunerPosition));
    if (PreferenceUtil.getBoolean("isAuto", false)) {
      tv_mode_tips.setText("自动模式");
    } else {
      tv_mode_tips.setText("手动模式");
    }
    cl_top_mode_tips.setVisibility(View.VISIBLE);
    cl_top_tips.setVisibility(View.INVISIBLE);
  }

  /**
   * Positions 2, 3, 11 use the same green, and 4, 12, 13, 15 the same red, that setName uses for
   * bass and violin/viola. Every other position gets the default brown.
   */
  public final int getColorForTuner(int tunerPosition) {
    switch (tunerPosition) {
      case 2:
      case 3:
      case 11:
        return 0xFF296648;
      case 4:
      case 12:
      case 13:
      case 15:
        return 0xFF682615;

    }
    return 0xFF52392C;
  }

  /**
   * 设置当前选择项名称
   */
  public void setName(String name) {
    this.name = name;
    // The same three names pick the colours in updateReading, and applyColors receives the name
    // too. Bass gets green, violin and viola get red, and anything else gets brown text on the
    // yellow background.
    if (name.equals("贝斯")) {
      tv_a_440.setTextColor(0xFF679C83);
      tv_tips.setTextColor(0xFF296648);
      tv_tip.setTextColor(0xFF296648);
      cl_bg.setBackgroundResource(R.mipmap.icon_long_green);
    } else if (name.equals("小提琴") || name.equals("中提琴")) {
      tv_a_440.setTextColor(0xFF975242);
      tv_tips.setTextColor(0xFF682615);
      tv_tip.setTextColor(0xFF682615);
      cl_bg.setBackgroundResource(R.mipmap.icon_long_red);
    } else {
      tv_a_440.setTextColor(0xFF98715B);
      tv_tips.setTextColor(0xFF52392C);
      tv_tip.setTextColor(0xFF52392C);
      cl_bg.setBackgroundResource(R.mipmap.icon_long_yellow);
    }
  }

  public void setPitchDifference(PitchDifference pitchDifference) {
    this.pitchDifference = pitchDifference;
    // A null reading shows the empty state: note "0" with octave 0 makes showPitchText reveal
    // tv_tips and then reset the display to idle.
    if (pitchDifference == null) {
      if (PreferenceUtil.getBoolean("isAuto", false)) {
        showPitchText(0 + "", 0, "111111");
      }else {
        showPitchText(0 + "", 0, "111111");
      }
    } else {
      updateReading();
    }
  }

  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that created
   * this view, and updateRunnable runs there.
   */
  public Handler handler = new Handler();
  /**
   * Moves animatedValue one unit toward targetValue per tick and reposts itself until they meet.
   * Because animateTo may change targetValue mid-run, the next tick simply follows the new target.
   * Going from 0 to 50 takes 50 ticks, about one second.
   */
  public Runnable updateRunnable = new Runnable() {
    @Override
    public void run() {
      if (dashboardView == null) return;
      animating = true;
      if (animatedValue > targetValue) {
        animatedValue--;
        long now = SystemClock.uptimeMillis();
        // The next tick lands on the next multiple of 20 ms of uptime: now 1013 gives 1020, and
        // now 1020 gives 1040. This keeps ticks on a 20 ms grid even when a run starts late.
        long next = now + (20 - now % 20); // 保证20ms间隔
        handler.postAtTime(this, next);
      } else if (animatedValue < targetValue) {
        animatedValue++;
        long now = SystemClock.uptimeMillis();
        long next = now + (20 - now % 20); // 保证20ms间隔
        handler.postAtTime(this, next);
      } else {
        // Clearing the flag makes the next animateTo start a fresh run instead of retargeting this
        // one.
        animating = false;
        handler.removeCallbacks(this);
      }
      Log.e("adszv2w", "" + animatedValue);
      // The value is pushed on every run, including the final one where nothing moved, so the dial
      // and the wave end on targetValue.
      dashboardView.setRealTimeValue(animatedValue);
      setWaterWaveLevel(animatedValue); // 这里同步动画到waterwave
    }
  };

  public int animatedValue; // 当前动画值
  public int targetValue;   // 目标值
  /**
   * True from the first tick of a run until animatedValue reaches targetValue. animateTo reads it
   * to choose between retargeting a run and restarting one.
   */
  public boolean animating = false; // 是否正在执行动画

  public final void updateReading() {
    // Turns the current pitchDifference into the label, offset text, colours and needle motion. It
    // does nothing when no reading is set.
    if (pitchDifference == null) {
      return;
    }

    DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    DecimalFormat wholeNumberFormat = new DecimalFormat("0");

    String pitchValue = pitchDifference.note.getName().getLabel();
    // For example, name "A", a one-character audio file "#" and octave 4 give "A#4", while a
    // longer audio file string gives "A4". A null one leaves tv_arrow_value unchanged.
    if(pitchDifference.note.getAudioFile() != null) {
      if(pitchDifference.note.getAudioFile().length() == 1) {
        pitchValue = pitchValue + pitchDifference.note.getAudioFile() + pitchDifference.note.getOctave();
      }else {
        pitchValue = pitchValue + pitchDifference.note.getOctave();
      }

      tv_arrow_value.setText(pitchValue);
    }
    Log.e("adffz", pitchValue);

    centOffset = pitchDifference.cents;

    if (pitchDifference.note.getName().getLabel().equals("0") && pitchDifference.note.getOctave() == 0) {
      tv_tips.setVisibility(View.VISIBLE);
    } else {
      tv_tips.setVisibility(View.INVISIBLE);
    }

    // The high or low hint set here survives only when the offset exceeds 10 cents; within 10
    // cents it is replaced by the in-tune text below.
    if (centOffset > 0) {
      tvRightOffset.setVisibility(VISIBLE);
      tvLeftOffset.setVisibility(INVISIBLE);
      tv_arrow.setText(getContext().getString(R.string.tip_high));
      ((MainActivity)context).tunerFragment.changeColor(2);
    } else if (centOffset < 0) {
      tvRightOffset.setVisibility(INVISIBLE);
      tvLeftOffset.setVisibility(VISIBLE);
      tv_arrow.setText(getContext().getString(R.string.tip_low));
      ((MainActivity)context).tunerFragment.changeColor(2);
    } else {
      tvLeftOffset.setVisibility(INVISIBLE);
      tvRightOffset.setVisibility(INVISIBLE);
      iv_bg_main.setVisibility(INVISIBLE);
    }
    ll_arrow.setVisibility(View.VISIBLE);
    tv_a_440.setVisibility(View.INVISIBLE);
    tv_tip.setVisibility(View.INVISIBLE);

    // One-shot: the first reading after the initTunerT preference is set logs an event, and then
    // the flag is cleared.
    if (PreferenceUtil.getBoolean("initTunerT", false)) {
      trackTunerFunction();
      PreferenceUtil.put("initTunerT", false);
    }

    // More than 10 cents either way turns the labels red. For example, 10.0 still counts as in
    // tune, but 10.1 does not.
    if (Math.abs(centOffset) > 10) {
      tvRightOffset.setTextColor(0xFFB32121);
      tvLeftOffset.setTextColor(0xFFB32121);
      tv_arrow_value.setTextColor(0xFFB32121);
      tv_arrow.setTextColor(0xFFB32121);

    } else {
      tv_arrow.setText("准确!");
      if (name.equals("贝斯")) {
        tv_arrow_value.setTextColor(0xFF679C83);
        tv_arrow.setTextColor(0xFF679C83);
        tvRightOffset.setTextColor(0xFF679C83);
        tvLeftOffset.setTextColor(0xFF679C83);

      } else if (name.equals("小提琴") || name.equals("中提琴")){
        tv_arrow_value.setTextColor(0xFF975242);
        tv_arrow.setTextColor(0xFF975242);
        tvRightOffset.setTextColor(0xFF975242);
        tvLeftOffset.setTextColor(0xFF975242);
      }else {
        tv_arrow_value.setTextColor(0xFF52392C);
        tv_arrow.setTextColor(0xFF52392C);
        tvRightOffset.setTextColor(0xFF52392C);
        tvLeftOffset.setTextColor(0xFF52392C);
      }
      // Logged on every in-tune reading, not just once.
      trackTunerFunctionAlt();
      ((MainActivity)context).tunerFragment.changeColor(1);
    }

    String tunerOffset = "";
    // The text format depends on size: 1000 or more shows ±999, 100 up to 1000 shows a whole
    // number, and below 100 shows one decimal. For example, −3.46 shows "-3.5" and 250.7 shows
    // "251".
    if (Math.abs(centOffset) >= 100) {
      if (Math.abs(centOffset) >= 1000) {
        if (centOffset < 0) {
          tunerOffset = "-999";
        } else {
          tunerOffset = "999";
        }
      } else {
        tunerOffset = wholeNumberFormat.format(centOffset);
      }
    } else {
      tunerOffset = oneDecimalFormat.format(centOffset);
    }

    tvLeftOffset.setText(tunerOffset + "￠");
    // Only the label matching the current sign is visible, so the "+" prefix appears only on
    // positive text. Negative text carries its own minus sign on the left label.
    tvRightOffset.setText("+" + tunerOffset + "￠");
    // The highlight shows only for offsets strictly between 0 and 1 cent, such as 0.4 or −0.7. An
    // offset of exactly 0 hides it.
    if (Math.abs(centOffset) != 0 && Math.abs(centOffset) < 1) {
      iv_bg_main.setVisibility(VISIBLE);
      if (name.equals("贝斯")) {
        iv_bg_main.setBackgroundResource(R.drawable.bg_green_2);
      } else if (name.equals("小提琴") || name.equals("中提琴")){
        iv_bg_main.setBackgroundResource(R.drawable.bg_reda_2);
      }else {
        iv_bg_main.setBackgroundResource(R.drawable.bg_yellow_2);
      }
    } else {
      iv_bg_main.setVisibility(INVISIBLE);
    }

    // 限制在±50以内
    if (Math.abs(centOffset) > 50) {
      if (centOffset < 0) {
        centOffset = -50;
      } else {
        centOffset = 50;
      }
    }
    // Clamping keeps the needle on the dial: 73.2 becomes 50, which animateToValue maps to 90
    // degrees.
    animateToValue(centOffset);
  }

  public final void animateEmpty(long duration,float from,float to){
  }

  /**
   * Moves the needle toward value truncated to whole cents, so 12.7 becomes 12 and −3.9 becomes
   * −3. It records that end value on dashboardView and recolours waterWave even when the needle
   * does not move.
   */
  @SuppressLint("ObjectAnimatorBinding")
  public final void animateToValue(double value) {
    if (animator != null && animator.isRunning()) {
      animator.cancel();
    }
    int to = (int) value;
    Log.e("v1v31zxv", to + "ww");
    // 传入double类型
    double diff = to - dashboardView.getRealTimeValue();
    // Allows 10 ms per cent of travel; for example, 0 to 30 gives 300 ms.
    long duration = (int) (Math.abs(diff) * 10.0);
    dashboardView.setEndRealTimeValue((double) to);

    // 计算新的弧度
    float currentAngle = (float) (dashboardView.getRealTimeValue() / 100.0 * 180.0);
    float targetAngle = (float) (value / 100.0 * 180.0);
    waterWave.applyColors(context, to, this.name);
    // Angles run at 1.8 degrees per cent, so 50 cents is 90 degrees. targetAngle uses the
    // untruncated value, so 12.7 against a needle at 12 still calls animateTo, which then returns
    // because from equals to.
    if (currentAngle == targetAngle && !animating) return;
    animateTo(duration, (int) dashboardView.getRealTimeValue(), to);
  }

  // 实现动画过渡
  public final void animateTo(long duration, int from, int to) {
    // A run in progress is only retargeted when the new end lies ahead of the current position in
    // the direction of travel. For example, moving 10 to 30 and now at 15, a new end of 20 or 40
    // just replaces targetValue, while 5 restarts from from.
    if (from == to && !animating) return;

    if (animating) {
      if (animatedValue < targetValue && to > animatedValue) {
        // 右移动覆盖最终值
        targetValue = to;
        Log.e("xzv13v", "右移动覆盖最终值");
        return;
      } else if (animatedValue > targetValue && animatedValue > to) {
        // 左移动覆盖最终值
        targetValue = to;
        Log.e("xzv13v", "左移动覆盖最终值");
        return;
      }
    }

    animatedValue = from;
    targetValue = to;
    // Removing before posting keeps a single pending runnable; two pending runnables would each
    // step the value and double the speed.
    handler.removeCallbacks(updateRunnable);
    handler.post(updateRunnable);
  }

  public void showPitchText(String note, int octave, String sign) {
    // Note "0" with octave 0 is the empty reading and shows tv_tips instead of a label. In either
    // case the display is then reset to idle.
    if (note.equals("0") && octave == 0) {
      tv_tips.setVisibility(View.VISIBLE);
    } else {
      tv_tips.setVisibility(View.INVISIBLE);
      // A one-character sign goes between note and octave: "A", "#", 4 gives "A#4". Longer signs are
      // dropped.
      if(sign.length() == 1){
        tv_arrow_value.setText(note + sign + octave);
      }else{
        tv_arrow_value.setText(note + octave);
      }
    }
    resetDisplay();
  }

  public final void trackTunerFunction() {
    // Logs one event per recognised instrument name through TimeUtils.logEvent, and other names
    // log nothing. In this class it is called only from the one-shot initTunerT branch of
    // updateReading.
    switch (name) {
      case "吉他":
        TimeUtils.logEvent(context, "028_2.1.0_function4");
        break;
      case "贝斯":
        TimeUtils.logEvent(context, "029_2.1.0_function5");
        break;
      case "尤克里里":
        TimeUtils.logEvent(context, "030_2.1.0_function6");
        break;
      case "小提琴":
        TimeUtils.logEvent(context, "031_2.1.0_function7");
        break;
      case "大提琴":
        TimeUtils.logEvent(context, "032_2.1.0_function8");
        break;
      case "中提琴":
        TimeUtils.logEvent(context, "033_2.1.0_function9");
        break;
    }
  }

  public final void trackTunerFunctionAlt() {
    // Uses the same name switch with a second set of events, logged from updateReading on each
    // reading within 10 cents.
    switch (name) {
      case "吉他":
        TimeUtils.logEvent(context, "036_2.1.0_function12");
        break;
      case "贝斯":
        TimeUtils.logEvent(context, "037_2.1.0_function13");
        break;
      case "尤克里里":
        TimeUtils.logEvent(context, "038_2.1.0_function14");
        break;
      case "小提琴":
        TimeUtils.logEvent(context, "039_2.1.0_function15");
        break;
      case "大提琴":
        TimeUtils.logEvent(context, "040_2.1.0_function16");
        break;
      case "中提琴":
        TimeUtils.logEvent(context, "041_2.1.0_function17");
        break;
    }
  }
}
