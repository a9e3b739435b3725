/*
 * Base of the app's pages, tying presenter creation and view setup to the fragment lifecycle.
 * Presenters are made in onCreate and the layout is inflated in onCreateView. onResume sets the
 * status bar icon style for top-level pages. Subclasses override the hooks rather than the
 * lifecycle methods.
 */
package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.common.inject.PresenterInjector;

/**
 * The pages' base: inflates the layout given to the constructor, creates the presenters that the page's
 * annotation names, then calls initStatusBar (immersive pages) and initView once the view exists.
 */
public class BaseFragment extends Fragment {

    private final int layoutId;

    /** The presenters that PresenterInjector created for this page. */
    public final List<Object> injectedPresenters = new ArrayList<>();

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here so that presenters exist before any view is created or initView uses them.
        injectPresenters();
    }

    public void injectPresenters() {
        PresenterInjector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container, savedInstanceState);
    }

    public View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersive()) {
            initStatusBar();
        }
        initView();
    }

    /** The page shown (not a page inside it) sets the colour of the status bar's icons. */
    @Override
    public void onResume() {
        super.onResume();
        if (getParentFragment() == null) {
            // Replaces the decor view's whole flag set. isDarkStatusBar true asks for
            // LIGHT_STATUS_BAR, which gives dark icons; false sets 0 and clears every flag.
            requireActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(isDarkStatusBar() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    public void initView() {
    }

    public void initStatusBar() {
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isDarkStatusBar() {
        return false;
    }

    public boolean isLoadable() {
        return false;
    }

    public Object getPresenter() {
        // Null before injection or when the page names no presenter. PresenterInjector passes this
        // value to presenters whose constructor does not take the page.
        return injectedPresenters.isEmpty() ? null : injectedPresenters.get(0);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        // Valid only once the view exists, and only for an id present in this layout.
        requireView().findViewById(id).setOnClickListener(listener);
    }
}
