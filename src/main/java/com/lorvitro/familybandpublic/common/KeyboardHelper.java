/*
 * Drives an on-screen keyboard for one EditText. The constructor loads the layout R.xml.jianpan
 * into the activity's R.id.keyboard_view and attaches a listener that edits the text at the
 * cursor. Cancel hides the view, delete removes the character before the cursor, and any other key
 * code is inserted as a character. hide and show only toggle the view's visibility.
 */
package com.lorvitro.familybandpublic.common;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvitro.familybandpublic.R;

public class KeyboardHelper {

    private Keyboard keyboard;

    private KeyboardView keyboardView;
    @SuppressWarnings("unused")

    EditText editText;

    /**
     * Reads editText's current text and selection start each time a key fires, so edits follow the
     * cursor as the user moves it.
     */
    private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            switch (primaryCode) {
                case Keyboard.KEYCODE_CANCEL:// 关闭软键盘
                    hide();
                    break;
                case Keyboard.KEYCODE_DELETE:// 回退
                    if (false == TextUtils.isEmpty(editable)) {//如果可编辑的内容不空并且输入框光标起始位置大与零
                        // Nothing is deleted at the start of the text, where start is 0.
                        if (start > 0){
                            editable.delete(start - 1, start);
                        }
                    }
                    break;
                default:
                    // The key code is treated as a character code. With a selection, the character
                    // goes in at the selection's start and the selected text stays.
                    editable.insert(start, Character.toString((char) primaryCode));
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
            // 按下时
        }

        @Override
        public void onRelease(int primaryCode) {
            // 释放时
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }

    };

    /**
     * context supplies the keyboard resources, while activity must hold the KeyboardView; if
     * findViewById finds none it returns null and setKeyboard then throws.
     */
    public KeyboardHelper(Activity activity, Context context, EditText editText) {
        this.editText = editText;
        keyboard = new Keyboard(context, R.xml.jianpan);
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        // Key previews are off, so no popup shows above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyboardListener);
    }

    /**
     * 隐藏软键盘
     */
    public void hide() {
        int visibility = keyboardView.getVisibility();

        if (visibility == View.VISIBLE) {// 如果正在显示则隐藏
            // INVISIBLE keeps the keyboard's space in the layout; show also restores a view that
            // was set to GONE.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示软键盘
     */
    public void show() {
        int visibility = keyboardView.getVisibility();

        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

}
