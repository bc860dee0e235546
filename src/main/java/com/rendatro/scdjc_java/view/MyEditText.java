/*
 * An AppCompatEditText with only the XML-inflation constructor, adding no behaviour of its own.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
