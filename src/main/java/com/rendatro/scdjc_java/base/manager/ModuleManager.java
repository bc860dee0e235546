/*
 * Holds a list of form modules and answers two queries over it: the first module whose name
 * contains a given text, and whether every module is done. The list is replaced as a whole through
 * setModules. The shared instance is not built here; getInstance looks it up by class name from
 * App's base manager.
 */
package com.rendatro.scdjc_java.base.manager;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.bean.Module;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager extends BaseTask {
    public String label;
    private int currentIndex = -1;
    public List<Module> modules = new ArrayList<>();

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public Module findModule(String typeName) {
        for (Module module : modules) {
            // This is a substring match, so the first module in list order wins, and an empty
            // typeName matches the first module.
            if (module.moduleName.contains(typeName)) {
                return module;
            }
        }
        return null;
    }

    /**
     * 是否全部提交
     *
     * @return true 全部提交 false 未全部提交
     */
    public boolean areAllSubmitted() {
        for (Module m : modules) {
            // A module that is not yet submitted or is still waiting makes the whole set
            // incomplete. An empty list returns true.
            if (m.isSubmitted == Module.ModelState.STATES_NOT || m.isSubmitted == Module.ModelState.STATES_WAITING)
                return false;
        }
        return true;
    }

    public static ModuleManager getInstance() {
        // The cast throws ClassCastException if the component registered under this name is not a
        // ModuleManager.
        return (ModuleManager) App.getBaseManager().getComponent(ModuleManager.class.getName());
    }
}
