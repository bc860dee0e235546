/*
 * Describes one form module: its name and id, whether it is required, its submission state as a
 * ModelState code, and its fields. Each Field keeps its raw json text. parseJson turns a JSON
 * object string into two parallel lists, keys and values, matched by index. RspDto.FlowDto.init
 * calls parseJson for every field of every module.
 */
package com.rendatro.scdjc_java.bean;

import android.text.TextUtils;

import com.rendatro.scdjc_java.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class Module {


    public String moduleName;
    public int moduleId;
    public int isMust;//是否必填项
    /**
     * Holds a ModelState code. ModuleManager.areAllSubmitted treats STATES_NOT and STATES_WAITING
     * as unfinished and any other value as done.
     */
    public int isSubmitted;//是否填写

    public static class ModelState {
        public final static int STATES_NOT = 0;
        public final static int STATES_DONE = 1;
        public final static int STATES_WAITING = 2;
    }

    public List<Field> fieldSet = new ArrayList<>();

    public static class Field {
        public String name;
        public String userValue;
        public String type;
        public String json;

        public List<String> keys = new ArrayList<>();
        public List<String> values = new ArrayList<>();

        public void parseJson() {
            try {
                // Only a non-empty string that starts with { is parsed; anything else leaves keys
                // and values as they were.
                if (!TextUtils.isEmpty(json) && json.startsWith("{")) {
                    Map<String, String> tags = JsonUtils.parseJsonToMap(json);
                    Set<Map.Entry<String, String>> entrySet = tags.entrySet();
                    //遍历
                    if (entrySet != null) {
                        // Order follows the map's entry order. Calling parseJson twice appends the
                        // same entries again, doubling both lists.
                        for (Map.Entry<String, String> entry : entrySet) {
                            keys.add(entry.getKey());
                            values.add(entry.getValue());
                        }
                    }
                }
            } catch (JSONException e) {
                // If the JSON is malformed, the only effect is a printed stack trace. The lists
                // are filled only after the map is built, so they stay unchanged.
                e.printStackTrace();
            }
        }
    }
}
