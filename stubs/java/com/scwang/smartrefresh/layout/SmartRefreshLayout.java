// Stand-in for SmartRefreshLayout (outside library, not served): a FrameLayout around one RecyclerView with pull-down refresh and load more at the list end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private final int maxDrag;

    private float downX;
    private float downY;
    private float dragStartY;
    private float dragOffset;
    private int dragDirection; // 0: none, 1: pulling down (refresh), -1: pulling up (load more)

    private RecyclerView content;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);
        maxDrag = dp(150);
        // The header and footer are fixed text labels with no open or close animation. There is no
        // way to set the library's own RefreshHeader or RefreshFooter views.
        header = makeLabel(Gravity.TOP);
        footer = makeLabel(Gravity.BOTTOM);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView makeLabel(int gravity) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(0xE6F2F2F2);
        label.setPadding(0, dp(12), 0, dp(12));
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    private void showLabel(TextView label, String text) {
        label.setText(text);
        if (label.getVisibility() != VISIBLE) {
            label.setVisibility(VISIBLE);
            label.bringToFront();
        }
    }

    /** Finds the inflated RecyclerView and loads more when it is scrolled to its end. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a direct RecyclerView child becomes the content, while the library also accepts
        // other views. With none found, content stays null, so drags translate nothing and
        // scrolling to the end never loads more.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) content = (RecyclerView) getChildAt(i);
        }
        if (content == null) return;
        content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreAllowed()) startLoadMore();
            }
        });
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private boolean loadMoreAllowed() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading;
    }

    private int detectDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx) || refreshing || loading) return 0;
        if (dy > 0 && !canContentScroll(-1)) return 1;
        if (dy < 0 && loadMoreAllowed() && !canContentScroll(1)) return -1;
        return 0;
    }

    private boolean beginDragIfNeeded(MotionEvent ev) {
        if (dragDirection == 0) {
            dragDirection = detectDrag(ev);
            if (dragDirection != 0) {
                dragStartY = ev.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return beginDragIfNeeded(ev);
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (beginDragIfNeeded(ev)) {
                    float offset = (ev.getY() - dragStartY) * DRAG_RATE;
                    offset = dragDirection > 0 ? Math.max(0, Math.min(offset, maxDrag)) : Math.min(0, Math.max(offset, -maxDrag));
                    moveContent(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float offset) {
        dragOffset = offset;
        if (content != null) content.setTranslationY(offset);
        if (dragDirection > 0) showLabel(header, offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
        else showLabel(footer, -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多");
    }

    private void release(boolean fire) {
        if (content != null) content.animate().translationY(0).setDuration(200).start();
        boolean reached = fire && Math.abs(dragOffset) >= triggerDistance;
        int direction = dragDirection;
        dragOffset = 0;
        if (direction > 0) {
            if (reached) startRefresh(); else header.setVisibility(GONE);
        } else {
            if (reached) startLoadMore(); else footer.setVisibility(GONE);
        }
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        showLabel(header, "正在刷新...");
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh();
    }

    private void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        showLabel(footer, "正在加载...");
        loadMoreListener.onLoadMore(this);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Load more runs only with a listener set and setEnableLoadMore(false) not called. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The header is hidden at once. The library instead animates it closed, after a short delay.
     */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh (calls the refresh listener) after delayed ms. */
    public boolean autoRefresh(int delayed) {
        if (refreshing || loading) return false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
        return true;
    }
}
