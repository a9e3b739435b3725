/*
 * Delayed step of scrollToTopOrRefresh: reloads the page's data at its position, then turns off
 * the spinner shown before the delay.
 */
package app.index.me;

public final class RefreshRunnable implements Runnable {
    public final ClassifyPageFragment page;

    public RefreshRunnable(ClassifyPageFragment page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.getPresenter().loadPage(page.getPosition());
        page.getRefreshLayout().setRefreshing(false);
    }
}
