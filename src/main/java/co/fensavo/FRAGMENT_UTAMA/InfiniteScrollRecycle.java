/*
 * A NestedScrollView listener that calls onLoadMore when the view's last child is scrolled to its
 * bottom edge. The loading flag blocks repeat calls until the caller calls setLoaded. habis blocks
 * them for good once addEndOfRequests is called.
 */
package co.fensavo.FRAGMENT_UTAMA;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Calls onLoadMore once when the NestedScrollView reaches its bottom, not again until setLoaded,
 * and never after addEndOfRequests.
 */
public class InfiniteScrollRecycle implements NestedScrollView.OnScrollChangeListener {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading = false;
    private boolean habis = false;

    public InfiniteScrollRecycle(LinearLayoutManager layoutManager, OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View isi = v.getChildAt(v.getChildCount() - 1);
        // The bottom counts as reached when scrollY covers the content height minus the viewport
        // height. For example, with 2000 px of content in an 800 px view, it fires from scrollY
        // 1200.
        if (isi != null && scrollY >= isi.getMeasuredHeight() - v.getMeasuredHeight() && !loading && !habis) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setLoaded() {
        loading = false;
    }

    public void addEndOfRequests() {
        habis = true;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
