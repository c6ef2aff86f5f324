package app.tool.base.view.callback;

import com.pellalor.h07y.hhiu.R;

/**
 * The declare-styleable ScaleView and WaterWave read; index 2 (viewAttrsSize) is a dimension.
 */
public class ViewAttrs {

    public static final int[] STYLEABLE = R.styleable.ViewAttrs;
}
