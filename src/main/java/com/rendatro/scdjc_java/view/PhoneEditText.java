/*
 * An AppCompatEditText whose getFixedText returns the entered text with every space removed, then
 * trimmed. For example, "12 34 5" becomes "12345".
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 手机号输入框
 */
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 去掉空格后的号码
     */
    public String getFixedText() {
        return getText().toString().replace(" ", "").trim();
    }
}
