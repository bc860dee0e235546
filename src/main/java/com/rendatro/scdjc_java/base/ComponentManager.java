/*
 * Keeps one lazily created BaseTask per class name, built by reflection through its no-argument
 * constructor and cached in a concurrent map; init resolves ModuleManager this way and calls its
 * init.
 */
package com.rendatro.scdjc_java.base;

import com.rendatro.scdjc_java.base.manager.BaseTask;
import com.rendatro.scdjc_java.base.manager.ModuleManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件管理
 */

public class ComponentManager {

    private Map<String, BaseTask> components = new ConcurrentHashMap<>();

    public void init() {
        getComponent(ModuleManager.class.getName()).init();
    }

    public BaseTask getComponent(String componentName) {
        Class cla = null;

        BaseTask moduleImpl = components.get(componentName);
        if (moduleImpl == null) {
            try {
                cla = Class.forName(componentName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (cla == null)
                return null;
            // Locking on the Class and checking the map again lets only one thread create the
            // instance for a name, so callers racing on the same name get the same object.
            synchronized (cla) {
                moduleImpl = components.get(componentName);
                if (moduleImpl == null) {
                    if (cla != null) {
                        try {
                            moduleImpl = (BaseTask) cla.newInstance();
                            components.put(componentName, moduleImpl);
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        return moduleImpl;
    }


}
