/*
 * Declares an empty public interface; RightmenuFragment holds a reference of this type.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

public interface RightmenuListener {
}
