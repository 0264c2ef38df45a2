package cn.valrerix.android.switches.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import cn.valrerix.android.switches.R;

/**
 * Dialog with a hue ring around a round swatch of the current color. Touching or dragging
 * outside the swatch picks the hue at that angle and reports it through colorUpdate. Pressing
 * and releasing inside the swatch reports the color through colorChanged and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		/** Called while the finger moves over the ring, with the color under it. */
		void colorUpdate(int color);

		/** Called once when the swatch is tapped, with the chosen color. */
		void colorChanged(int color);
	}

	private final OnColorChangedListener mListener;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
		setTitle(R.string.switchwidget_theme_colorselect);
		// Set here rather than in onCreate so the picker is the content view before show().
		setContentView(new ColorPickerView(context, initialColor));
	}

	/**
	 * The picker itself. All sizes follow from the view size: with w by h pixels the centre is
	 * (w / 2, h / 2), the ring's outer radius is min(w, h) / 2 and the swatch radius is 30% of
	 * that. Angles run clockwise from 3 o'clock: red at 0, then magenta, blue, cyan, green,
	 * yellow, and red again, spaced evenly.
	 */
	private class ColorPickerView extends View {
		/** Wanted size in dp when the parent leaves the choice to the view. */
		private static final int DEFAULT_SIZE_DP = 220;
		private static final float RING_FRACTION = 0.25f;
		private static final float CENTER_FRACTION = 0.30f;

		private final int[] mColors = new int[] { Color.RED, Color.MAGENTA, Color.BLUE,
				Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED };
		private final Paint mRingPaint;
		private final Paint mCenterPaint;
		private int mColor;
		private boolean mTrackingCenter;

		ColorPickerView(Context context, int color) {
			super(context);
			mColor = color;
			mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mRingPaint.setStyle(Paint.Style.STROKE);
			mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mCenterPaint.setColor(color);
		}

		private int defaultSize() {
			return (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
		}

		/** Width used for the geometry; falls back to the default size before layout. */
		private float viewWidth() {
			return getWidth() > 0 ? getWidth() : defaultSize();
		}

		private float viewHeight() {
			return getHeight() > 0 ? getHeight() : defaultSize();
		}

		private float outerRadius() {
			return Math.min(viewWidth(), viewHeight()) / 2f;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int size = defaultSize();
			setMeasuredDimension(resolveSize(size, widthMeasureSpec),
					resolveSize(size, heightMeasureSpec));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float cx = viewWidth() / 2f;
			float cy = viewHeight() / 2f;
			float outer = outerRadius();
			float stroke = outer * RING_FRACTION;
			Shader shader = new SweepGradient(cx, cy, mColors, null);
			mRingPaint.setShader(shader);
			mRingPaint.setStrokeWidth(stroke);
			canvas.drawCircle(cx, cy, outer - stroke / 2f, mRingPaint);
			mCenterPaint.setColor(mColor);
			canvas.drawCircle(cx, cy, outer * CENTER_FRACTION, mCenterPaint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX() - viewWidth() / 2f;
			float y = event.getY() - viewHeight() / 2f;
			boolean inCenter = Math.sqrt(x * x + y * y) <= outerRadius() * CENTER_FRACTION;

			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mTrackingCenter = inCenter;
				if (!inCenter) {
					pick(x, y);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!mTrackingCenter && !inCenter) {
					pick(x, y);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mTrackingCenter && inCenter) {
					mTrackingCenter = false;
					if (mListener != null) {
						mListener.colorChanged(mColor);
					}
					dismiss();
				} else if (!mTrackingCenter && !inCenter) {
					pick(x, y);
				}
				mTrackingCenter = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				mTrackingCenter = false;
				break;
			}
			return true;
		}

		/** Takes the ring color at the angle of (x, y), measured from the centre. */
		private void pick(float x, float y) {
			float unit = (float) (Math.atan2(y, x) / (2 * Math.PI));
			if (unit < 0) {
				unit += 1;
			}
			mColor = interpColor(unit);
			invalidate();
			if (mListener != null) {
				mListener.colorUpdate(mColor);
			}
		}

		/** Blends the two ring colors around unit, a fraction of the full turn (0..1). */
		private int interpColor(float unit) {
			if (unit <= 0) {
				return mColors[0];
			}
			if (unit >= 1) {
				return mColors[mColors.length - 1];
			}
			float p = unit * (mColors.length - 1);
			int i = (int) p;
			p -= i;
			int c0 = mColors[i];
			int c1 = mColors[i + 1];
			int a = ave(Color.alpha(c0), Color.alpha(c1), p);
			int r = ave(Color.red(c0), Color.red(c1), p);
			int g = ave(Color.green(c0), Color.green(c1), p);
			int b = ave(Color.blue(c0), Color.blue(c1), p);
			return Color.argb(a, r, g, b);
		}

		private int ave(int s, int d, float p) {
			return s + Math.round(p * (d - s));
		}
	}
}
