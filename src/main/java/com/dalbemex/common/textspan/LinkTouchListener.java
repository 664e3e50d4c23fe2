/*
 * Lets a TextView react to touches on its ClickableSpans. On down it finds the span under the
 * finger, tints it with a BackgroundColorSpan and forwards the event to the shared
 * SpanMovementMethod, which handles click and long press. Move, up and cancel are forwarded only
 * while spanPressed, set on down, is true; up and cancel then strip the tint and reset the flag.
 * Only a down over a span returns true, so the view consumes the gesture just in that case.
 */
package com.dalbemex.common.textspan;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkTouchListener implements View.OnTouchListener {

	/**
	 * Carries the press across the events of one gesture; it is set on down and cleared on up or
	 * cancel.
	 */
	private boolean spanPressed = false;
	private int highlightColor;

	private static final String TAG = LinkTouchListener.class.getSimpleName();

	public LinkTouchListener() {
		// default highlight color is the super light transparent grey
		this(Color.parseColor("#33969696"));
	}

	public LinkTouchListener(int highlightColor) {
		super();
		this.highlightColor = highlightColor;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consumeEvent = false;
		Layout widgetLayout = ((TextView) v).getLayout();

		if (widgetLayout != null) {

			int x = (int) event.getX();
			int y = (int) event.getY();
			int line = widgetLayout.getLineForVertical(y);
			int offSet = widgetLayout.getOffsetForHorizontal(line, x);

			TextView textView = (TextView) v;
			// valueOf returns the text itself when it is already a SpannableString and a copy
			// otherwise, so the setText calls below are what make the highlight change visible.
			SpannableString spannable = SpannableString.valueOf(textView.getText());

			int spanStartIndex = 0;
			int spanEndIndex = 0;

			ClickableSpan[] touchedSpans;

			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchedSpans = spannable.getSpans(0, spannable.length(), ClickableSpan.class);
				boolean spanFound = false;
				for (ClickableSpan span : touchedSpans) {
					spanStartIndex = spannable.getSpanStart(span);
					spanEndIndex = spannable.getSpanEnd(span);

					// Both ends are inclusive: for a span over offsets 5 to 10, offsets 5 and 10
					// both count as a hit.
					if (spanStartIndex <= offSet && offSet <= spanEndIndex) {
						spanPressed = true;
						spanFound = true;
						break;
					}

				}
				// no span under the touch point: highlight range falls back to empty
				if (!spanFound) {
					spanStartIndex = 0;
					spanEndIndex = 0;
				}
				// getOffsetForHorizontal clamps to the line end, so a touch to the right of the
				// text would otherwise hit a span that ends the line; this rejects it.
				if (widgetLayout.getLineWidth(line) < x) {
					spanPressed = false;
				}

				if (spanPressed) {
					SpanMovementMethod.getInstance().onTouchEvent(textView, spannable, event);
					spannable.setSpan(new BackgroundColorSpan(highlightColor), spanStartIndex, spanEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					textView.setText(spannable);
				}

				consumeEvent = spanPressed;
				break;

			case MotionEvent.ACTION_MOVE:
				if (spanPressed) {
					SpanMovementMethod.getInstance().onTouchEvent(textView, spannable, event);
				}

				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (spanPressed) {
					SpanMovementMethod.getInstance().onTouchEvent(textView, spannable, event);
					SpanMovementMethod.getInstance().cancelLongPress();
				}

				// Removes every BackgroundColorSpan in the text, not only the one added on down.
				BackgroundColorSpan[] backgroundSpans = spannable.getSpans(0, spannable.length(), BackgroundColorSpan.class);

				for (BackgroundColorSpan backgroundSpan : backgroundSpans) {
					spannable.removeSpan(backgroundSpan);
				}

				textView.setText(spannable);
				spanPressed = false;
				break;
			}
		}

		return consumeEvent;
	}
}
