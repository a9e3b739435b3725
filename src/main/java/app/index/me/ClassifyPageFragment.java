/*
 * One gender's bookstore page. It builds its presenters in initView and shows the loaded sections
 * and books as a flat list. It hands a loaded cover url to its host, and scrolls to a requested
 * section even when the request comes before the data. The adapter outlives recreated views, while
 * the bound views are looked up again for each new view.
 */
package app.index.me;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.junyue.novel.modules.index.bean.BookstoreBean;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.common.ui.BaseFragment;
import app.index.home.contract.ClassifyPresenterContract;
import app.index.me.cover.CoverLoader;
import bindview.ViewBinder;
import core.util.ResourceUtils;
import kotlin.Lazy;

/**
 * One gender's bookstore list: its sections and books, loaded from the server, with pull-to-refresh. A loaded cover
 * url goes to the host.
 */
public final class ClassifyPageFragment extends BaseFragment {

    /**
     * Set by ReaderTabFactory and possibly null; it lives only on this instance.
     */
    public CoverLoader host;

    private final Lazy<RecyclerView> recyclerView = ViewBinder.bindView(this, R.id.recycler_view);
    private final Lazy<SwipeRefreshLayout> refreshLayout = ViewBinder.bindView(this, R.id.refresh_layout);
    /**
     * Created once per fragment, so its rows survive a recreated view.
     */
    private final BookstoreAdapter adapter = new BookstoreAdapter();
    private ClassifyPresenterContract presenter;
    private String pageUrl;
    /**
     * Holds a section asked for before it was in the rows; it is retried once a bookstore arrives.
     */
    private String pendingSection;

    public ClassifyPageFragment() {
        super(R.layout.fragment_classify_page);
    }

    /** 0 for the boy page, 1 for the girl page. */
    public int getPosition() {
        // Throws when there are no arguments; the key is written by ReaderTabFactory.
        return requireArguments().getInt("index");
    }

    public RecyclerView getRecyclerView() {
        return recyclerView.getValue();
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout.getValue();
    }

    public BookstoreAdapter getAdapter() {
        return adapter;
    }

    /**
     * Narrows the base getter to this field, which is null until initView.
     */
    @Override
    public ClassifyPresenterContract getPresenter() {
        return presenter;
    }

    /** The cover url of the loaded bookstore, null before it is loaded. */
    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isPageVisible() {
        return isResumed();
    }

    @Override
    public void initView() {
        // The contract takes the list presenter as its BookstoreView, and a new pair is made for
        // each view.
        ClassifyListPresenter listPresenter = new ClassifyListPresenter(this, getPosition());
        presenter = new ClassifyPresenterContract(listPresenter);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        listPresenter.init();
        listPresenter.reload();
    }

    /** Scrolls the list to the section of this name, now or once the bookstore is loaded. */
    public void selectSection(String name) {
        // indexOf matches the whole row text, so a section name finds its header. With rows
        // ["Hot", "A · B", "New"], "New" gives 2, while an unknown name gives -1 and is kept
        // pending.
        int row = adapter.rows.indexOf(name);
        pendingSection = row < 0 ? name : null;
        // Offset 0 puts the header at the top of the list.
        if (row >= 0 && getView() != null) {
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(row, 0);
        }
    }

    private void onBookstore(BookstoreBean bookstore) {
        // A bookstore without a cover leaves this null, and then the host is not called.
        pageUrl = bookstore.getCover();
        if (host != null && pageUrl != null) {
            host.loadCover(pageUrl, this);
        }
        if (pendingSection != null) {
            // Runs after the rows have been rebuilt, so the pending name can now be found.
            selectSection(pendingSection);
        }
    }

    /** Rows of section names, each followed by its books. */
    public final class BookstoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Parallel to headers: index i holds a section name when headers.get(i) is true, and
         * otherwise a book's name and author.
         */
        final List<String> rows = new ArrayList<>();
        final List<Boolean> headers = new ArrayList<>();

        public void setBookstore(BookstoreBean bookstore) {
            rows.clear();
            headers.clear();
            // Flattens the sections in order, so a section with two books adds three rows.
            for (BookstoreBean.Section section : bookstore.getSections()) {
                rows.add(section.getName());
                headers.add(true);
                for (BookstoreBean.Book book : section.getBooks()) {
                    rows.add(book.getName() + " · " + book.getAuthor());
                    headers.add(false);
                }
            }
            notifyDataSetChanged();
            onBookstore(bookstore);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = ResourceUtils.dp2px(parent, 12f);
            // The left padding is twice the 12dp used on the other sides.
            row.setPadding(padding + padding, padding, padding, padding);
            row.setTextSize(viewType == 1 ? 18f : 15f);
            row.setTypeface(viewType == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            return headers.get(position) ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
