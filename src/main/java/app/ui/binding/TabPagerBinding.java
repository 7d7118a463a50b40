/*
 * Abstract holder for a tab indicator, a progress bar, a close text and a ViewPager2. The
 * constructor hands binding setup to ViewDataBinding and keeps each view in a public final field.
 * progressLoader and qrCodePager are second names holding the same progress bar and pager objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout pageIndicator;

    public final ProgressBar progressCircular;

    public final TextView closeText;

    public final ViewPager2 viewPager;

    // the same views under the names some callers use
    public final ProgressBar progressLoader;

    public final ViewPager2 qrCodePager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout pageIndicator, ProgressBar progressCircular, TextView closeText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.progressCircular = progressCircular;
        this.closeText = closeText;
        this.viewPager = viewPager;
        // Both aliases take the constructor arguments themselves, so each is the same object as
        // its main field.
        this.progressLoader = progressCircular;
        this.qrCodePager = viewPager;
    }

}
