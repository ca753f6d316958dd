package com.lorvitro.familybandpublic.anim;

public abstract interface RotationListener {
	public abstract void onRotate(float degrees);
}
