package service;

import androidx.fragment.app.Fragment;

/** Pages that one module lends to another. */
public interface FragmentService {

    /** The bookstore list page at this position, in the order of the reading gender (girl page first for 2). */
    Fragment getFragment(int position);

    /** The first bookstore list page. */
    Fragment getFragment();

    /** The list page at this position, the order reversed (girl page first) when asked. */
    Fragment getFragment(int position, boolean reversed);
}
