package ui.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import pages.PageFragment;

public class PageAdapter extends FragmentPagerAdapter {

    private List pages;

    /**
     * The list is held by reference, so later changes to it show in getCount() and getItem().
     */
    public PageAdapter(FragmentManager fm, List pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public PageFragment getItem(int position) {
        // Every element must be a PageFragment, or this cast throws.
        return (PageFragment) this.pages.get(position);
    }
}
