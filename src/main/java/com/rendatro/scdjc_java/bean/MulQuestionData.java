package com.rendatro.scdjc_java.bean;

import java.util.List;

/**
 * Holds either a puber profile or a list of answers, tagged by TYPE_PUBER or TYPE_ANSWER. Unlike
 * the other Mul classes, it does not implement MultiItemEntity and has no setter for itemType.
 */
public class MulQuestionData {
    public final static int TYPE_PUBER = 1;
    public final static int TYPE_ANSWER = 2;

    public int itemType;

    public PuberData puberData;
    public List<AnswerData> answerData;

    public MulQuestionData setPuberData(PuberData puberData) {
        this.puberData = puberData;
        return this;
    }

    public MulQuestionData setAswerData(List<AnswerData> answerData) {
        this.answerData = answerData;
        return this;
    }
}
