// Stand-in for youth Banner 1.x (com.youth.banner): Transformer, the page animations by name.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.AccordionTransformer;

public class Transformer {
    /**
     * Only Accordion here; the library's class names many more animations.
     */
    public static Class<? extends PageTransformer> Accordion = AccordionTransformer.class;
}
