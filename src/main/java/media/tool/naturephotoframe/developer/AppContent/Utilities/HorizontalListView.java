package media.tool.naturephotoframe.developer.AppContent.Utilities;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row strip of adapter items that scrolls sideways when dragged. Every item gets its own
 * view (the editor's lists are short), so nothing is recycled. A tap on an item is reported
 * through performItemClick with that item's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };
    private final int touchSlop;
    private int offset;
    private int contentWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offset = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Nothing is kept selected; the adapters mark their own selected entry.
    }

    // Throws away the item views and asks the adapter for a fresh one per position.
    private void rebuild() {
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padV = getPaddingTop() + getPaddingBottom();
        int padH = getPaddingLeft() + getPaddingRight();
        // The strip's height normally comes from the layout; without an exact one, 72dp is used.
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = (int) (72 * getResources().getDisplayMetrics().density) + padV;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        int itemHeight = Math.max(0, height - padV);
        // Each item gets the strip's height, and its own fixed width or else a square.
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int w = lp != null && lp.width > 0 ? lp.width : itemHeight;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            contentWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(contentWidth + padH, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        positionChildren();
    }

    // Places the items side by side, shifted left by the scroll offset (kept within the content).
    private void positionChildren() {
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        offset = Math.max(0, Math.min(offset, contentWidth - visible));
        int x = getPaddingLeft() - offset;
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        invalidate();
    }

    // Follows one gesture: remembers where it started and scrolls once it has become a drag.
    private boolean track(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    offset += (int) (lastX - x);
                    positionChildren();
                }
                lastX = x;
                break;
            default:
                break;
        }
        return dragging;
    }

    // Reports the item under (x, y), if any, to the item click listener.
    private void tapAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    /**
     * Called while a child holds the gesture. A drag is taken over from the child; a plain tap is
     * reported here on the up, and the child gets a cancel so it does not act on it too.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean drag = track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !drag) {
            tapAt(ev.getX(), ev.getY());
            return true;
        }
        return drag;
    }

    // Gets the gesture when no child took it, or after a drag was intercepted.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging) {
            tapAt(ev.getX(), ev.getY());
        }
        return true;
    }
}
