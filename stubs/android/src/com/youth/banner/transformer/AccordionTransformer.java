// Stand-in for youth Banner 1.x (com.youth.banner): AccordionTransformer page animation.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < -1 || position > 1 ? 1f : position < 0 ? 1f + position : 1f - position);
    }
}
