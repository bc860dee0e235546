/*
 * Abstract base class whose init() is an empty hook that subclasses may override; ModuleManager
 * extends it.
 */
package com.rendatro.scdjc_java.base.manager;

public abstract class BaseTask {

    public void init() {
    }
}
