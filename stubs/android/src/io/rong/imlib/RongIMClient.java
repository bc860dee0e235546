// Stand-in for the RongIM client types the app names (io.rong.imlib.RongIMClient): connect callback and error code.
package io.rong.imlib;

public class RongIMClient {

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        /**
         * Only UNKNOWN; the SDK's enum has many error codes.
         */
        UNKNOWN
    }
}
