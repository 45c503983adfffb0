// Stand-in for SmartRefreshLayout (outside library, not served): a FrameLayout around one content view with pull-down refresh and load more at the list end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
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
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByHand;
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
    /** 0: no drag, 1: pulling down (refresh), -1: pulling up (load more). */
    private int dragDirection;

    private RecyclerView hookedList;
    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreAllowed()) startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);
        maxDrag = dp(150);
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

    /** The wrapped content: the first child that is not one of the labels. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void hookList() {
        RecyclerView list = findList(getContent());
        if (list == hookedList) return;
        if (hookedList != null) hookedList.removeOnScrollListener(endListener);
        hookedList = list;
        if (list != null) list.addOnScrollListener(endListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookList();
    }

    private boolean canContentScroll(int direction) {
        View content = getContent();
        if (content == null) return false;
        RecyclerView list = findList(content);
        return (list != null ? list : content).canScrollVertically(direction);
    }

    private boolean loadMoreAllowed() {
        return enableLoadMore && !refreshing && !loading;
    }

    // ---- touch ----

    private int detectDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx) || refreshing || loading) return 0;
        if (dy > 0 && enableRefresh && !canContentScroll(-1)) return 1;
        if (dy < 0 && enableLoadMore && !canContentScroll(1)) return -1;
        return 0;
    }

    private boolean beginDragIfNeeded(MotionEvent ev) {
        if (dragDirection == 0) {
            hookList();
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
        View content = getContent();
        if (content != null) content.setTranslationY(offset);
        if (dragDirection > 0) showLabel(header, offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
        else showLabel(footer, -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多");
    }

    private void release(boolean fire) {
        View content = getContent();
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

    // ---- state ----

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
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        else finishLoadMore();
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load more on, unless setEnableLoadMore was called. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByHand) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByHand = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh (calls the refresh listener) after delayed ms. */
    @Override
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

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
