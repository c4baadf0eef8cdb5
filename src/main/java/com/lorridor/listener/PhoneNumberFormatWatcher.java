/*
 * Regroups an EditText's digits as 3, then 4, then the rest, with spaces between groups, after
 * each edit except one that follows a delete key press. The constructor's key listener raises
 * deleteKeyPressed, and afterTextChanged either consumes that flag or rewrites the text.
 */
package com.lorridor.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 将输入格式化为 3-4-4 分组的手机号，删除时不重新格式化
 */
public class PhoneNumberFormatWatcher implements TextWatcher {

    private EditText editText;

    //是否删除键按下标志
    private boolean deleteKeyPressed;

    public PhoneNumberFormatWatcher(EditText editText) {
        this.editText = editText;
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of KEYCODE_DEL raises the flag, and returning false still lets
                // the EditText handle the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    deleteKeyPressed = true; // 监听删除键事件
                }
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The flag lasts for one text change, so only the edit right after the delete keeps its
        // raw form.
        if (deleteKeyPressed) {
            deleteKeyPressed = false;
            return;
        }
        // Spaces are stripped first so that already formatted text regroups cleanly: "13812345678"
        // becomes "138 1234 5678".
        String phoneNumber = editable.toString().replace(" ", "");
        String firstPart = "";
        String secondPart = "";
        String thirdPart = "";
        if (phoneNumber.length() >= 3) {
            firstPart = phoneNumber.substring(0, 3);
        } else if (phoneNumber.length() < 3) {
            firstPart = phoneNumber.substring(0, phoneNumber.length());
        }
        if (phoneNumber.length() >= 7) {
            secondPart = phoneNumber.substring(3, 7);
            thirdPart = phoneNumber.substring(7, phoneNumber.length());
        } else if (phoneNumber.length() > 3 && phoneNumber.length() < 7) {
            secondPart = phoneNumber.substring(3, phoneNumber.length());
        }
        StringBuilder sb = new StringBuilder();
        if (firstPart.length() > 0) {
            sb.append(firstPart);
            // A full group always gets a trailing space, so three digits give "138 " and seven
            // give "138 1234 ". Any digits beyond the seventh stay in the last group.
            if (firstPart.length() == 3) {
                sb.append(" ");
            }
        }
        if (secondPart.length() > 0) {
            sb.append(secondPart);
            if (secondPart.length() == 4) {
                sb.append(" ");
            }
        }
        if (thirdPart.length() > 0) {
            sb.append(thirdPart);
        }
        // Detaching the watcher around setText stops its own rewrite from re-entering
        // afterTextChanged. The cursor is then moved to the end.
        editText.removeTextChangedListener(this);
        editText.setText(sb.toString());
        editText.setSelection(editText.getText().toString().length());
        editText.addTextChangedListener(this);
    }


}
