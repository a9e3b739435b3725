package com.junyue.novel.modules.index.ui.fragment;

import androidx.fragment.app.Fragment;

/** The bookshelf tab; its content belongs to the bookshelf module. */
public final class IndexBookshelfFragment extends Fragment {
}
