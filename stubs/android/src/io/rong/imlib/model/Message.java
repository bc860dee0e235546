// Stand-in for the RongIM message model (io.rong.imlib.model.Message): only named as a callback parameter type.
package io.rong.imlib.model;

public class Message {
}
