/*
 * Runs after the long-press timeout posted by SpanMovementMethod. If the owner is still pressed
 * and long press is enabled, it performs the first span when that span is a ViewAction, then sets
 * longPressFired so the up event skips the click.
 */
package com.dalbemex.common.textspan;

import android.text.style.ClickableSpan;
import android.view.View;
import com.dalbemex.common.widget.ViewAction;

class LongPressTask implements Runnable {
	final SpanMovementMethod owner;
	ClickableSpan[] spans;
	View view;

	public LongPressTask(SpanMovementMethod owner, ClickableSpan[] spans, View view) {
		this.owner = owner;
		this.spans = spans;
		this.view = view;
	}

	@Override
	public void run() {
		if (owner.isPressed() && owner.longPressEnabled) {
			ClickableSpan span = spans[0];
			if (span != null) {
				if (span instanceof ViewAction) {
					((ViewAction) span).perform(view);
				}
			}
			owner.longPressFired = true;
		}
	}
}
