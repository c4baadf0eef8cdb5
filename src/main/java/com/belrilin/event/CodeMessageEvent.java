/*
 * Pairs an int code with a message. The message is fixed at construction, while setCode can change
 * the code.
 */
package com.belrilin.event;

public class CodeMessageEvent {
    int code;
    String message ;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
