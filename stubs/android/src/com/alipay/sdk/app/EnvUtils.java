// Stand-in for the Alipay SDK environment switch (com.alipay.sdk.app.EnvUtils).
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum {
        SANDBOX
    }

    /**
     * Does nothing here; the real SDK switches its payments to the sandbox.
     */
    public static void setEnv(EnvEnum envEnum) {
    }
}
