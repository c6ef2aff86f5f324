/*
 * Shows one of two headers, chosen by App's watchOnlyMode flag, above a set of clickable items.
 * Every click goes through onViewClicked. tv_connect restarts at SplashActivity and finishes the
 * host, tv_base opens OnlyAboutActivity and iv_back finishes the host. Each of the three function
 * tiles calls openContentPage with its own icon, title and content resources.
 */
package com.pellalor.h07y.hhiu.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalor.h07y.hhiu.EveryDayImageContentActivity;
import com.pellalor.h07y.hhiu.MainActivity;
import com.pellalor.h07y.hhiu.R;
import com.pellalor.h07y.hhiu.SplashActivity;
import com.pellalor.h07y.hhiu.app.App;
import com.pellalor.h07y.hhiu.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class OnlyWatchFragment extends BaseFragment {

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // watchOnlyMode picks which header is visible, cl_top when true and cl_top_two when false.
        // Exactly one of them is shown.
        if (App.getInstanceSafe().watchOnlyMode) {
            cl_top.setVisibility(View.VISIBLE);
            cl_top_two.setVisibility(View.GONE);
        } else {
            cl_top_two.setVisibility(View.VISIBLE);
            cl_top.setVisibility(View.GONE);
            // When this fragment is shown inside MainActivity, the back button becomes INVISIBLE,
            // which keeps its slot in the header layout, unlike GONE.
            if (requireActivity() instanceof MainActivity) {
                //隐藏返回键
                iv_back.setVisibility(View.INVISIBLE);
            }
        }
    }

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.cl_top)
    public ConstraintLayout cl_top;
    @BindView(R.id.cl_top_two)
    public ConstraintLayout cl_top_two;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_watch;
    }

    @OnClick({ R.id.iv_back, R.id.tv_base, R.id.tv_connect, R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three })
    public void onViewClicked(View view) {
        // Clicks inside the isFastClick(500) window are dropped before any branch runs.
        if (isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            // Finishing the host after starting SplashActivity means back navigation does not
            // return to this screen.
            case R.id.tv_connect:
                startActivity(new Intent(requireContext(), SplashActivity.class));
                requireActivity().finish();
                break;
            case R.id.iv_back:
                // Closes the whole host activity, not only this fragment.
                requireActivity().finish();
                break;
            case R.id.cl_function_one:
                // Each tile passes an icon, a title and a content resource; openContentPage
                // resolves the strings.
                openContentPage(R.mipmap.ic_dialect_anecdotes_title, R.string.dialect_anecdotes_title, R.string.dialect_anecdotes_content);
                break;
            case R.id.cl_function_two:
                openContentPage(R.mipmap.ic_nba_title, R.string.nba_title, R.string.nba_content);
                break;
            case R.id.cl_function_three:
                openContentPage(R.mipmap.ic_cold_title, R.string.cold_title, R.string.cold_content);
                break;
            case R.id.tv_base:
                startActivity(new Intent(requireContext(), OnlyAboutActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Resolves both string resources to text here, so EveryDayImageContentActivity receives the
     * title and body under "title" and "text". The icon travels as its resource id under "src".
     * Both getString and requireContext need the fragment to be attached, or they throw
     * IllegalStateException.
     */
    public final void openContentPage(@DrawableRes int srcRes, @StringRes int titleRes, @StringRes int contentRes) {
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", srcRes);
        intent.putExtra("title", getString(titleRes));
        intent.putExtra("text", getString(contentRes));
        startActivity(intent);
    }
}
