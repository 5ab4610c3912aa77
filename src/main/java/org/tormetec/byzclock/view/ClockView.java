/*
 * Draws one clock hand on top of the image this view shows. The hand's angle in degrees comes from
 * the view's tag, and setting the tag redraws the view. All sizes scale from the view width.
 */
package org.tormetec.byzclock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClockView extends ImageView {

	private Paint paint;

	public ClockView(Context context) {
		super(context);
		init(context);
	}

	public ClockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ClockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		// Forces onDraw so that a new angle shows at once.
		this.invalidate();
	}
	
	private void init(Context context) {
		this.paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffe34234);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int w = this.getWidth();
		// Both centre coordinates come from the width alone, and the centre sits slightly below
		// the middle.
		float cX = w / 2.0F, cY = w / 2.0F * 1.0190217F;
		// Sizes are fixed fractions of the width. At w = 737 this gives r = 15, s = 9 and length =
		// 250 pixels.
		float r = 15 * w / 737f, s = 9 * w / 737f, length = 250 * w / 737f;

		// Tag holds the hand angle in degrees
		if(this.getTag() != null) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(cX, cY, r, paint);
			// The tag must be a Float. Angle 0 points right, and larger angles turn clockwise
			// because canvas y grows downward.
			float a = (Float) this.getTag();
			float sX = cX + (float) Math.cos(Math.toRadians(a)) * length;
			float sY = cY + (float) Math.sin(Math.toRadians(a)) * length;
			paint.setStrokeWidth(s);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(cX, cY, sX, sY, paint);
		}
	}

}
