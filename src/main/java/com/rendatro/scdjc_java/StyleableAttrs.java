package com.rendatro.scdjc_java;

/**
 * Styleable attribute arrays of the app's custom views (the ones aapt generates in R.styleable).
 */
public final class StyleableAttrs {

    public static final class Styleable {
        /**
         * Index 0 is the boolean attr alignOnlyOneLine.
         */
        public static final int[] AlignTextView = R.styleable.AlignTextView;
    }
}
