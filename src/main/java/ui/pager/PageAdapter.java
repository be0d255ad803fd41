package ui.pager;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.k0_2;

import java.util.List;

import pages.PageFragment;

public class PageAdapter extends k0_2 {

    private List pages;

    /**
     * The list is held by reference, so later changes to it show in c() and p().
     */
    public PageAdapter(f0_2 fm, List pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int c() {
        return this.pages.size();
    }

    @Override
    public PageFragment p(int position) {
        // Every element must be a PageFragment, or this cast throws.
        return (PageFragment) this.pages.get(position);
    }
}
