/*
 * Immutable event posted through EventBus after a WeChat payment, telling failure from success.
 */
package com.lorlanex.android.tiku.common.message;

public class PayMessage {

    public enum Type {
        WX_PAY_FAIL,
        WX_PAY_SUCCESS
    }

    public final Type type;

    public PayMessage(Type type) {
        this.type = type;
    }
}
