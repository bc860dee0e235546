/*
 * Looks up PhotoViewActivity's image view and sector progress view by id when constructed, and
 * sets both fields back to null in unbind. Construction throws if either view is missing or of the
 * wrong type.
 */
package com.rendatro.scdjc_java.module;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.SectorProgressView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", SectorProgressView.class);
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear the fields of an activity
        // that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.progressView = null;
    }
}
