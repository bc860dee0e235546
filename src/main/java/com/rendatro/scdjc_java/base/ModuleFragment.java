/*
 * Presenter-backed fragment base with a protected Module field for subclasses to fill.
 */
package com.rendatro.scdjc_java.base;

import com.rendatro.scdjc_java.bean.Module;

public abstract class ModuleFragment<T extends MvpContract.Presenter> extends BaseMvpFragment<T> {

    protected Module module;
}
