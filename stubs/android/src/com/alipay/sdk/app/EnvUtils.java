// Stand-in for the Alipay SDK environment switch (com.alipay.sdk.app.EnvUtils).
package com.alipay.sdk.app;

public class EnvUtils {
    private static EnvEnum env = EnvEnum.ONLINE;

    public enum EnvEnum {
        ONLINE, SANDBOX
    }

    public static void setEnv(EnvEnum envEnum) {
        env = envEnum;
    }
}
