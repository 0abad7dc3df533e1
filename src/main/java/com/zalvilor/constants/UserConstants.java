package com.zalvilor.constants;

/**
 * Redis keys of user data.
 */
public class UserConstants {

    /** "oprTask:comment:<id>": the cached comment config of an operation task. */
    public static String getOprTaskCommentKey(Long id) {
        return "oprTask:comment:" + id;
    }

    /** "oprTask:contactFans:<userId>:<fansId>": present when the user has contacted the fan. */
    public static String getOprTaskContactFansKey(Long userId, Long fansId) {
        return "oprTask:contactFans:" + userId + ":" + fansId;
    }
}
