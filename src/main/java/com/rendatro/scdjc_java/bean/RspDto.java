/*
 * Groups response bodies: a flow with its modules, a per-module state, questions with answer
 * choices, and a sign result. FlowDto.init must run after a flow is deserialized, so that each
 * Module.Field has its keys and values filled from its json. It returns this, so it can be chained
 * onto the parsed object.
 */
package com.rendatro.scdjc_java.bean;

import java.util.List;

public class RspDto {

    public static class FlowDto {
        public String id;
        public String coustomer;
        public String phone;
        public String orderNumber;
        public String step;
        public String creTime;
        public List<Module> signModuleDTOS;


        public FlowDto init() {
            // A null signModuleDTOS throws NullPointerException here. Running init twice
            // duplicates every field's keys and values.
            for (Module module : signModuleDTOS) {
                for (Module.Field field : module.fieldSet) {
                    field.parseJson();
                }
            }
            return this;
        }
    }


    /**
     * Separate from Module.ModelState: it pairs a module_id with that module's int state.
     */
    public static class ModelState {
        public int module_id;
        public int state;
    }

    public static class Question {
        public String questionId;
        public String content;
        public String answerId;
        public String typeName;
        public List<Answer> answers;
    }

    public static class Answer {
        public String answerId;
        public String content;
    }

    public static class Sign {
        public String id;
        public String coustomer;
        public String phone;
        public String orderNumber;
        public String riskGrade;
        public String riskTolerance;
        public String fileUrl;
        public String creTime;
        public String step;
        public String gradeNum;
        public String toleranceNum;
    }
}
