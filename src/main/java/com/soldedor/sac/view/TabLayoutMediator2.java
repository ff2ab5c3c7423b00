/*
 * Wraps a TabLayoutMediator, which links a TabLayout to a ViewPager2, and adds a page-change
 * callback. While the pager scrolls, that callback passes the scroll position and offset, together
 * with the tab layout, to an IndicatorView. attach links the delegate, registers the callback and
 * clears the tab ripple; detach undoes the link and unregisters the callback. The shorter
 * constructors default autoRefresh and smoothScroll to true.
 */
package com.soldedor.sac.view;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TabLayoutMediator2 {
    private final TabLayoutMediator delegate;
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    /**
     * Non-null only between attach and detach, so detach unregisters the same instance that attach
     * added.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    
    public TabLayoutMediator2(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,@NonNull IndicatorView indicatorView, @NonNull TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        this(tabLayout, viewPager, indicatorView,true, tabConfigurationStrategy);
    }
    
    public TabLayoutMediator2(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,@NonNull IndicatorView indicatorView, boolean autoRefresh, @NonNull TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        this(tabLayout, viewPager,indicatorView, autoRefresh, true, tabConfigurationStrategy);
    }
    
    public TabLayoutMediator2(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull IndicatorView indicatorView,boolean autoRefresh, boolean smoothScroll, @NonNull TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        delegate = new TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll, tabConfigurationStrategy);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.indicatorView = indicatorView;
    }
    
    /**
     * Link the TabLayout and the ViewPager2 together and keep the indicator in sync with page scrolling.
     */
    public void attach() {
        delegate.attach();
        // 设置滚动监听
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // positionOffset is the fraction of the way from the page at position to the next
                // one, from 0 up to 1, so the indicator can be placed between tabs mid-swipe.
                indicatorView.updateIndicatorForOffset(tabLayout, position, positionOffset);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // A null ripple colour turns off the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
    }
    
    /**
     * Unlink the TabLayout and the ViewPager2.
     */
    public void detach() {
        // Unlinks the delegate and removes the page callback registered in attach from the
        // ViewPager2.
        delegate.detach();
        // Lets detach run without a prior attach, and makes a second detach skip the unregister.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
    }
    
    public boolean isAttached() {
        // Reflects only the delegate's link, not the page callback.
        return delegate.isAttached();
    }
}
