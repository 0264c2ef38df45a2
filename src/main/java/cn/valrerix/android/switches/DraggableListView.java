package cn.valrerix.android.switches;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

/**
 * ListView whose rows can be reordered by dragging them by their grabber view
 * (id {@code R.id.grabber}, or the {@code grabber} attribute). While a row is dragged,
 * a bitmap copy of it follows the finger and the original row is not drawn. On release
 * {@link DropListener#drop(int, int)} is called. With {@code remove_mode="slideLeft"}, a row
 * dragged off to the left is passed to {@link RemoveListener#remove(int)} instead.
 * Touches that do not start on a grabber behave as in a plain ListView.
 */
public class DraggableListView extends ListView {

	/** Receives the adapter positions of a dragged row and of where it was dropped. */
	public interface DropListener {
		void drop(int from, int to);
	}

	/** Receives the adapter position of a row that was dragged off the list. */
	public interface RemoveListener {
		void remove(int which);
	}

	// Values of the remove_mode enum in res/values/attrs.xml.
	private static final int REMOVE_NONE = -1;
	private static final int REMOVE_SLIDE_LEFT = 3;

	private DropListener dropListener;
	private RemoveListener removeListener;

	private int grabberId;
	private int removeMode;

	private boolean dragging;
	/** List position (header views included) of the dragged row. */
	private int srcPos;
	private Bitmap dragBitmap;
	private final Paint dragPaint = new Paint();
	private float downX;
	/** Distance from the top of the dragged row to the finger when the drag started. */
	private int dragPointY;
	private float touchX;
	private float touchY;

	public DraggableListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public DraggableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchListView, defStyle, 0);
		grabberId = a.getResourceId(R.styleable.TouchListView_grabber, R.id.grabber);
		removeMode = a.getInt(R.styleable.TouchListView_remove_mode, REMOVE_NONE);
		a.recycle();
		dragPaint.setAlpha(0xcc);
	}

	public void setDropListener(DropListener l) {
		dropListener = l;
	}

	public void setRemoveListener(RemoveListener l) {
		removeListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			touchX = ev.getX();
			touchY = ev.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			touchX = ev.getX();
			touchY = ev.getY();
			finishDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDrag();
			break;
		default:
			break;
		}
		return true;
	}

	/** Starts a drag if the touch is on the grabber of an item row. */
	private boolean startDrag(MotionEvent ev) {
		if (dropListener == null && removeListener == null) {
			return false;
		}
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int pos = pointToPosition(x, y);
		if (pos == INVALID_POSITION || pos < getHeaderViewsCount()
				|| pos >= getCount() - getFooterViewsCount()) {
			return false;
		}
		View row = getChildAt(pos - getFirstVisiblePosition());
		if (row == null || row.getWidth() <= 0 || row.getHeight() <= 0) {
			return false;
		}
		View grabber = row.findViewById(grabberId);
		if (grabber == null || grabber.getVisibility() != View.VISIBLE) {
			return false;
		}
		Rect r = new Rect(0, 0, grabber.getWidth(), grabber.getHeight());
		offsetDescendantRectToMyCoords(grabber, r);
		if (!r.contains(x, y)) {
			return false;
		}

		Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(bitmap));

		dragBitmap = bitmap;
		srcPos = pos;
		dragPointY = y - row.getTop();
		downX = ev.getX();
		touchX = ev.getX();
		touchY = ev.getY();
		dragging = true;
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
		invalidate();
		return true;
	}

	/** Ends the drag and reports a drop or a removal. */
	private void finishDrag() {
		int from = srcPos - getHeaderViewsCount();
		int to = targetPosition() - getHeaderViewsCount();
		boolean remove = removeListener != null && isRemoveGesture();
		stopDrag();
		if (remove) {
			removeListener.remove(from);
		} else if (dropListener != null) {
			dropListener.drop(from, to);
		}
	}

	private boolean isRemoveGesture() {
		return removeMode == REMOVE_SLIDE_LEFT && touchX - downX < -getWidth() / 2;
	}

	private void stopDrag() {
		dragging = false;
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
		invalidate();
	}

	/** Top of the floating copy, kept inside the list. */
	private int floatTop() {
		int h = dragBitmap != null ? dragBitmap.getHeight() : 0;
		int top = (int) touchY - dragPointY;
		return Math.max(0, Math.min(top, getHeight() - h));
	}

	/** Horizontal offset of the floating copy: it only moves left, when rows can be removed. */
	private int floatLeft() {
		return removeMode == REMOVE_SLIDE_LEFT ? Math.min(0, (int) (touchX - downX)) : 0;
	}

	/** List position of the row under the centre of the floating copy. */
	private int targetPosition() {
		int count = getChildCount();
		if (count == 0 || dragBitmap == null) {
			return srcPos;
		}
		int y = floatTop() + dragBitmap.getHeight() / 2;
		int first = getFirstVisiblePosition();
		int pos = first + count - 1;
		for (int i = 0; i < count; i++) {
			if (y < getChildAt(i).getBottom()) {
				pos = first + i;
				break;
			}
		}
		int min = getHeaderViewsCount();
		int max = getCount() - getFooterViewsCount() - 1;
		return Math.max(min, Math.min(pos, max));
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (dragging && getFirstVisiblePosition() + indexOfChild(child) == srcPos) {
			// The floating copy stands in for this row while it is dragged.
			return false;
		}
		return super.drawChild(canvas, child, drawingTime);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragging && dragBitmap != null) {
			canvas.drawBitmap(dragBitmap, floatLeft(), floatTop(), dragPaint);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopDrag();
		super.onDetachedFromWindow();
	}
}
