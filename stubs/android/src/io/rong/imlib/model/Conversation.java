// Stand-in for the RongIM conversation model (io.rong.imlib.model.Conversation): its type enum.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * Four of the SDK's types; it also has chat room, customer service and others.
         */
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
