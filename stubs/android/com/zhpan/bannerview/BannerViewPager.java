// Stand-in for the banner library's BannerViewPager (the banner library is not served by the
// package registries): a FrameLayout hosting an androidx ViewPager2 that pages through its
// adapter's items, reports page taps with their position, plays automatically at the set
// interval (wrapping to the first page after the last), pauses with the given lifecycle and
// rounds its corners. It draws no page indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showNextPage = this::showNextPage;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean autoPlay = true;
    private int interval = 3000;
    private boolean created;

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The user's swipe pauses auto play; the interval counts again once it settles.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
            }
        });
        addView(viewPager);
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startLoop();
        return this;
    }

    /** Milliseconds between automatic page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        startLoop();
        return this;
    }

    /** Clips the banner to a rectangle with corners of this radius in pixels. */
    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    /** Kept for the callers; this stand-in draws no indicator, so any value leaves none shown. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnPageClickListener(onPageClickListener);
        return this;
    }

    /** Auto play runs only while the lifecycle is resumed, and stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                startLoop();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                stopLoop();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                stopLoop();
                owner.getLifecycle().removeObserver(this);
            }
        });
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) {
            adapter.setOnPageClickListener(listener);
        }
        return this;
    }

    /** Puts the adapter into the pager; the pages come with refreshData. */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter must be called before create");
        }
        viewPager.setAdapter(adapter);
        created = true;
        startLoop();
    }

    /** Replaces the items shown (null shows none) and goes back to the first page. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
        if (created) {
            viewPager.setCurrentItem(0, false);
            startLoop();
        }
    }

    public List<T> getData() {
        return adapter == null ? Collections.<T>emptyList() : adapter.getData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        stopLoop();
        if (created && autoPlay && interval > 0 && getData().size() > 1) {
            handler.postDelayed(showNextPage, interval);
        }
    }

    private void stopLoop() {
        handler.removeCallbacks(showNextPage);
    }

    private void showNextPage() {
        int count = getData().size();
        if (count > 1) {
            int next = (viewPager.getCurrentItem() + 1) % count;
            viewPager.setCurrentItem(next, next != 0);
        }
        startLoop();
    }
}
