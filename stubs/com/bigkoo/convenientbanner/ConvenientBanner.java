// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a banner of pages made by a holder
// creator, with indicator dots, a page transformer, turning by itself every interval while started,
// and a click listener told the page's position.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's pager loops its pages endlessly and pauses turning while touched. This stub's
 * plain ViewPager stops at the first and last page when swiped, and it keeps turning under a
 * finger.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private long turningInterval;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
                postDelayed(this, turningInterval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        viewPager.setAdapter(new BannerAdapter());
        updateIndicators();
        return this;
    }

    /** The dot drawables: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        updateIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicators.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicators.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner<T> startTurning(long interval) {
        stopTurning();
        turningInterval = interval;
        turning = true;
        postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public boolean isTurning() {
        return turning;
    }

    public void notifyDataSetChanged() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        updateIndicators();
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void updateIndicators() {
        indicators.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == viewPager.getCurrentItem() ? indicatorIds[1] : indicatorIds[0]);
            dot.setPadding(5, 5, 5, 5);
            indicators.addView(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, data.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
