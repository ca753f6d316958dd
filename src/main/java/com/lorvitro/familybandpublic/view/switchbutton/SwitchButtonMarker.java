/*
 * An empty package-private class that holds no fields or methods.
 */
package com.lorvitro.familybandpublic.view.switchbutton;

class SwitchButtonMarker {
}
