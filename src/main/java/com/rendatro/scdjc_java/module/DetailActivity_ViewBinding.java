/*
 * Fills DetailActivity's buyBtn from the layout by id and clears it again in unbind. Construction
 * throws if btn_buy is missing or is not a Button.
 */
package com.rendatro.scdjc_java.module;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class DetailActivity_ViewBinding implements Unbinder {
    private DetailActivity target;

    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;

        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'buyBtn'", Button.class);
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyBtn = null;
    }
}
