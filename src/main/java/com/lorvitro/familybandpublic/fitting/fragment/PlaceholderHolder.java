/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

class PlaceholderHolder {
}
