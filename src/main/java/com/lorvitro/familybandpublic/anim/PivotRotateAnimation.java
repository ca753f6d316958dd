/*
 * Rotates a view from one angle to another around a pivot point and reports every angle it applies
 * to an optional RotationListener. The pivot is given as a type plus a value for each axis:
 * ABSOLUTE values are copied at construction, and initialize resolves both axes again through
 * resolveSize against the view and parent sizes. Each frame, applyTransformation interpolates the
 * angle, scales the pivot by getScaleFactor, writes the rotation into the transformation matrix
 * and then notifies the listener.
 */
package com.lorvitro.familybandpublic.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PivotRotateAnimation extends Animation {

	private float fromDegrees;
	private float toDegrees;

	private float pivotX;
	private float pivotY;

	private int pivotXType = ABSOLUTE;
	private int pivotYType = ABSOLUTE;
	private float pivotXValue = 0.0f;
	private float pivotYValue = 0.0f;

	public PivotRotateAnimation(float fromDegrees, float toDegrees,
			int pivotXType, float pivotXValue, int pivotYType,
			float pivotYValue) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;

		this.pivotXValue = pivotXValue;
		this.pivotXType = pivotXType;
		this.pivotYValue = pivotYValue;
		this.pivotYType = pivotYType;

		resolvePivot();
	}

	private RotationListener listener;

	private void resolvePivot() {
		if (pivotXType == ABSOLUTE) {
			pivotX = pivotXValue;
		}

		if (pivotYType == ABSOLUTE) {
			pivotY = pivotYValue;
		}
	}

	public void setListener(RotationListener listener) {
		this.listener = listener;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Linear blend between the two angles, e.g. from 0 to 90 at interpolatedTime 0.5 gives 45
		// degrees.
		float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);
		float scale = getScaleFactor();

		// A pivot exactly at (0,0) uses the origin overload, which rotates about the same point as
		// the pivot overload would.
		if ((pivotX == 0.0f) && (pivotY == 0.0f)) {
			transformation.getMatrix().setRotate(degrees);
		} else {
			transformation.getMatrix().setRotate(degrees, pivotX * scale,
					pivotY * scale);
		}

		// The listener runs on every frame, inside the animation pass, so it should stay short.
		if (listener != null) {
			listener.onRotate(degrees);
		}
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);

		// Overwrites the pivot set in the constructor, e.g. RELATIVE_TO_SELF with 0.5 and a width
		// of 200 gives pivotX 100.
		pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
		pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
	}
}
