/*
 * Extends scrolling text movement so clickable spans can be tapped, long-pressed and reached by
 * keys. A touch down over a span marks it pressed, saves the position and posts a LongPressTask;
 * the up over a span clicks it unless that task already fired. Moving far enough in between clears
 * pressed, so the task does nothing. Arrow keys move the selection to the previous or next visible
 * span through navigate, and Enter or D-pad center clicks the selected one. getInstance hands out
 * one shared object, so its press state is shared by every widget using it.
 */
package com.dalbemex.common.textspan;

import android.os.Handler;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class SpanMovementMethod extends ScrollingMovementMethod {

	/**
	 * Zero-length NoCopySpan placed at 0 when focus arrives backward; navigate reads it as a
	 * selection past the end of the text.
	 */
	private static Object selectionMarker = new NoCopySpan.Concrete();
	private boolean pressed;
	private float[] downPosition = new float[2];
	private LongPressTask longPressTask;
	boolean longPressFired;
	boolean longPressEnabled = true;
	/**
	 * new Handler() binds to the looper of the thread that builds the instance, so the first
	 * getInstance call must happen on a looper thread such as the main thread.
	 */
	private Handler handler = new Handler();

	private void startLongPress(ClickableSpan[] spans, View view) {
		longPressFired = false;
		longPressTask = new LongPressTask(this, spans, view);
		handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
	}

	/**
	 * Type 1 clicks the span under the selection, 2 selects the previous visible span and 3 the
	 * next. It returns true only when the selection moved, so after a click the key still falls
	 * through to the superclass.
	 */
	private boolean navigate(int type, TextView widget, Spannable buffer) {
		boolean handled = false;
		Layout layout = widget.getLayout();
		// The window runs from scrollY to scrollY plus height minus vertical padding; spanTop and
		// spanBot are the first and last character offsets of the lines it touches.
		int padding = widget.getTotalPaddingTop() + widget.getTotalPaddingBottom();
		int areaTop = widget.getScrollY();
		int areaBot = areaTop + widget.getHeight() - padding;
		int lineTop = layout.getLineForVertical(areaTop);
		int lineBot = layout.getLineForVertical(areaBot);
		int spanTop = layout.getLineStart(lineTop);
		int spanBot = layout.getLineEnd(lineBot);
		ClickableSpan[] candidates = buffer.getSpans(spanTop, spanBot, ClickableSpan.class);
		int selStart = Selection.getSelectionStart(buffer);
		int selEnd = Selection.getSelectionEnd(buffer);
		int min = Math.min(selStart, selEnd);
		int max = Math.max(selStart, selEnd);
		if ((min < 0) && ((buffer.getSpanStart(selectionMarker)) >= 0)) {
			min = (max = buffer.length());
		}
		// A selection below the window counts as infinitely far down and one above it as before
		// the start, so stepping picks the nearest visible span.
		if (min > spanBot) {
			min = (max = Integer.MAX_VALUE);
		}
		if (max < spanTop) {
			min = (max = -1);
		}
		int bestStart = -1;
		int bestEnd = -1;
		switch (type) {
		case 1:
			if (min != max) {
				ClickableSpan[] selected = buffer.getSpans(min, max, ClickableSpan.class);
				if ((selected.length == 1)) {
					selected[0].onClick(widget);
				}
			}
			break;
		case 2:
			for (int i = 0; i < candidates.length; i++) {
				int end = buffer.getSpanEnd(candidates[i]);
				// Keeps the span with the largest end before the selection. With spans 2-5 and
				// 8-12 and selection 8-12, it selects 2-5, anchored at its end.
				if (((end < max) || (min == max)) && (end > bestEnd)) {
					bestStart = buffer.getSpanStart(candidates[i]);
					bestEnd = end;
				}
			}
			if (bestStart >= 0) {
				Selection.setSelection(buffer, bestEnd, bestStart);
				handled = true;
			}
			break;
		case 3:
			bestStart = (bestEnd = Integer.MAX_VALUE);
			for (int i = 0; i < candidates.length; i++) {
				int start = buffer.getSpanStart(candidates[i]);
				// Keeps the span with the smallest start after min. With selection 2-5 and spans
				// 2-5 and 8-12, it selects 8-12.
				if (((start > min) || (min == max)) && (start < bestStart)) {
					bestStart = start;
					bestEnd = buffer.getSpanEnd(candidates[i]);
				}
			}
			if (bestEnd < Integer.MAX_VALUE) {
				Selection.setSelection(buffer, bestStart, bestEnd);
				handled = true;
			}
			break;
		}
		return handled;
	}

	private static SpanMovementMethod instance;

	public static SpanMovementMethod getInstance() {
		if (instance == null) {
			instance = new SpanMovementMethod();
		}

		return instance;
	}

	public void cancelLongPress() {
		if (longPressTask != null) {
			handler.removeCallbacks(longPressTask);
			longPressTask = null;
		}
	}

	public boolean isPressed() {
		return pressed;
	}

	@Override
	protected boolean down(TextView widget, Spannable buffer) {
		if (navigate(3, widget, buffer)) {
			return true;
		}
		return super.down(widget, buffer);
	}

	@Override
	protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			// A repeat count of 0 keeps a held key from clicking again.
			if ((KeyEvent.metaStateHasNoModifiers(movementMetaState)) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0) && (navigate(1, widget, buffer))) {
				return true;
			}
			break;
		}
		return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
	}

	@Override
	public void initialize(TextView widget, Spannable text) {
		Selection.removeSelection(text);
		text.removeSpan(selectionMarker);
	}

	@Override
	protected boolean left(TextView widget, Spannable buffer) {
		if (navigate(2, widget, buffer)) {
			return true;
		}
		return super.left(widget, buffer);
	}

	@Override
	public void onTakeFocus(TextView view, Spannable text, int dir) {
		Selection.removeSelection(text);
		if ((dir & View.FOCUS_BACKWARD) != 0) {
			text.setSpan(selectionMarker, 0, 0, Spannable.SPAN_POINT_POINT);
		} else {
			text.removeSpan(selectionMarker);
		}
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		// getAction keeps pointer index bits, so secondary pointer actions fail these checks and
		// reach the final else, which clears the press.
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Converts view coordinates to layout coordinates by removing padding and adding
			// scroll.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
			if (links.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					if (!longPressFired) {
						links[0].onClick(widget);
					}
					pressed = false;
					downPosition = new float[2];
				} else if (action == MotionEvent.ACTION_DOWN) {
					pressed = true;
					downPosition[0] = event.getX();
					downPosition[1] = event.getY();
					startLongPress(links, widget);
				}
				return true;
			} else if (action == MotionEvent.ACTION_UP) {
				pressed = false;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			float newPosition[] = new float[] { event.getX(), event.getY() };
			// hypot already gives the distance, so taking its square root means the limit of 6 is
			// passed only beyond 36 pixels. A 30-pixel move gives about 5.5 and keeps the press; a
			// 40-pixel move gives about 6.3 and clears it.
			double distance = Math.sqrt((Math.hypot(Math.abs(downPosition[0] - newPosition[0]), Math.abs(downPosition[1] - newPosition[1]))));
			// Moving too far from the press point cancels the long press
			if (distance > 6) {
				pressed = false;
			}
		} else if (action == MotionEvent.ACTION_CANCEL) {
			pressed = false;
			downPosition = new float[2];
		} else {
			pressed = false;
			downPosition = new float[2];
		}
		// Only a down or up landing on a span returns early; everything else goes to
		// ScrollingMovementMethod for scrolling.
		return super.onTouchEvent(widget, buffer, event);
	}

	@Override
	protected boolean right(TextView widget, Spannable buffer) {
		if (navigate(3, widget, buffer)) {
			return true;
		}
		return super.right(widget, buffer);
	}

	@Override
	protected boolean up(TextView widget, Spannable buffer) {
		if (navigate(2, widget, buffer)) {
			return true;
		}
		return super.up(widget, buffer);
	}

}
