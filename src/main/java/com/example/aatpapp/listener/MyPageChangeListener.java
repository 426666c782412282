package com.example.aatpapp.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that tells whether the pager may advance by itself: not while the user drags.
 */
public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
    private boolean auto = true;

    public MyPageChangeListener() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            auto = false;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            auto = true;
        }
    }

    public boolean isAuto() {
        return auto;
    }
}
