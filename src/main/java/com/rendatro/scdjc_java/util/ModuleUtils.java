/*
 * Returns the first Field in the module's fieldSet whose name contains the given text, so "name"
 * also matches "username". An empty or null set, or no match, gives null.
 */
package com.rendatro.scdjc_java.util;

import com.rendatro.scdjc_java.bean.Module;
import com.rendatro.scdjc_java.bean.Module.Field;

public class ModuleUtils {

    public static Field findFieldByName(String name, Module module) {
        if (null != module.fieldSet && module.fieldSet.size() > 0) {
            for (Field field : module.fieldSet) {
                if (field.name.contains(name)) {
                    return field;
                }
            }
        }
        return null;
    }
}
