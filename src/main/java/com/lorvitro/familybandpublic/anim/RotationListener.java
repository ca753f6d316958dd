/*
 * Callback that receives the current rotation angle, in degrees, on each frame.
 */
package com.lorvitro.familybandpublic.anim;

public interface RotationListener {
	void onRotate(float degrees);
}
