package com.cytaren.vx.model.util;

/**
 * Holder for Jackson view marker types. Each interface only selects which annotated properties are
 * included when a view is active.
 */
public final class JsonViews {

    /**
     * Marker interface for Signature view
     */
    public interface Signature {
    }

    /**
     * Marker interface for DedupSignature view
     */
    public interface DedupSignature {
    }

    /**
     * Marker interface for CompleteStageEvent view
     */
    public interface CompleteStageEvent {
    }

    /**
     * Marker interface for RevokeStageEvent view
     */
    public interface RevokeStageEvent {
    }

    /**
     * Marker interface for UserInfo for client view
     */
    public interface UserInfoForClient {
    }
}
