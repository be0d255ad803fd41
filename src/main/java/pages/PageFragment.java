package pages;

import androidx.fragment.app.Fragment;

/** A page shown by ui.pager.PageAdapter. */
public class PageFragment extends Fragment {
}
