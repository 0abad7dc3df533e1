package com.zalvilor.pojo;

/**
 * The common part of a peanut password: its types.
 */
public class PeanutPwdBase {

    /**
     * The password types; num is the value sent as type.
     */
    public enum TypeEnum {
        UniversalLink(1);

        private final Integer num;

        TypeEnum(Integer num) {
            this.num = num;
        }

        public Integer getNum() {
            return num;
        }
    }
}
