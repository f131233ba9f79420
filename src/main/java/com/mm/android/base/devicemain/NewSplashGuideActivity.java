/*
 * Runs a three-page swipe guide in which each page is a fragment built from a drawable and a tip
 * string with the same index. initData builds the fragments, hands them to a pager adapter and
 * ties the rect indicator to the pager. bindEvent replaces the indicator with a next button on the
 * last page, and that button finishes the activity. The length of tipTexts sets the page count,
 * the offscreen limit, the indicator count and the last-page test, so the image array must stay
 * the same length.
 */
package com.mm.android.base.devicemain;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.RectIndicator;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.phone.main.fragment.NewSplashGuideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新版启动引导页
 */
public class NewSplashGuideActivity extends BaseMvpActivity {

    private ViewPager viewPager;
    private RectIndicator indicator;
    private ImageView nextButton;

    /**
     * Tip strings and drawable ids are paired by index and filled in initData.
     */
    private String[] tipTexts;
    private int[] guideImages;

    @Override
    protected void initLayout() {
        MethodTrace.enter(135);
        setContentView(R.layout.new_splash_guide);
        MethodTrace.exit(135);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        MethodTrace.enter(136);
        viewPager = (ViewPager) findViewById(R.id.vp);
        indicator = (RectIndicator)findViewById(R.id.ri_indicator);
        nextButton = (ImageView)findViewById(R.id.iv_next);
        MethodTrace.exit(136);
    }

    @Override
    protected void initData() {
        MethodTrace.enter(137);
        tipTexts = new String[]{getString(R.string.new_splash_guide_tips1),getString(R.string.new_splash_guide_tips2),
                getString(R.string.new_splash_guide_tips3)};
        guideImages = new int[]{R.drawable.guide_1,R.drawable.guide_2,R.drawable.guide_3};

        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment also receives its own position i; for example, the second page gets
        // guide_2, tips2 and 1.
        for (int i = 0;i < tipTexts.length;i++) {
            fragmentList.add(NewSplashGuideFragment.newInstance(guideImages[i],tipTexts[i],i));
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(adapter);
        // With a limit of 3 and only three pages, every page stays attached while the user swipes.
        viewPager.setOffscreenPageLimit(tipTexts.length);

        indicator.setIndicatorCount(tipTexts.length);
        // The indicator starts on the first page, which matches the pager's starting position,
        // before it is bound to follow the pager.
        indicator.setIndicatorIndex(0);
        indicator.setUpViewPager(viewPager);
        MethodTrace.exit(137);
    }

    @Override
    protected void bindEvent() {
        MethodTrace.enter(139);
        if (viewPager != null)
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodTrace.enter(124);
                // With three pages the last index is 2. Only on that page is the indicator hidden
                // and the next button shown, and swiping back restores both.
                if(position == tipTexts.length - 1){
                    if (indicator != null){
                        indicator.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (indicator != null){
                        indicator.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.GONE);
                    }
                }
                MethodTrace.exit(124);
            }
        });
        // Finishing returns to the activity that started the guide; SplashActivity starts it with
        // request code 10 and then continues with navigateNext.
        nextButton.setOnClickListener((View v) ->{
            finishGuide(v);
        });
        MethodTrace.exit(139);
    }

    private void finishGuide(View v){
        MethodTrace.enter(140);
        finish();
        MethodTrace.exit(140);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.traceWindowFocus(this, hasFocus);
    }

    /**
     * Serves the prebuilt fragment list and never creates fragments itself, so getItem throws for
     * a position outside the list.
     */
    class GuidePagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragments;
        public GuidePagerAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            MethodTrace.enter(130);
            Fragment fragment = fragments.get(position);
            MethodTrace.exit(130);
            return fragment;
        }

        @Override
        public int getCount() {
            MethodTrace.enter(131);
            int count = fragments.size();
            MethodTrace.exit(131);
            return count;
        }
    }
}
