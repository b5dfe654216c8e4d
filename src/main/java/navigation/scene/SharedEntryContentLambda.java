/*
 * Adapts the three-argument q callback to SharedEntryInSceneNavEntryDecorator.renderSharedEntry by
 * casting entry and composer and unboxing changed, so a null changed value throws
 * NullPointerException.
 */
package navigation.scene;

import E0.J_2;

import s4.m_2;

public final class SharedEntryContentLambda implements Nh.o_2 {
    private final J_2 sharedTransitionScope;

    public SharedEntryContentLambda(J_2 sharedTransitionScope) {
        this.sharedTransitionScope = sharedTransitionScope;
    }

    @Override
    public final Object q(Object entry, Object composer, Object changed) {
        return SharedEntryInSceneNavEntryDecorator.renderSharedEntry(sharedTransitionScope, (m_2) entry, (z1.r_2) composer, (Integer) changed);
    }
}
