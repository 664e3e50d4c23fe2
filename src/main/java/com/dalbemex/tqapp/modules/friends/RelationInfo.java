package com.dalbemex.tqapp.modules.friends;

/**
 * Implemented by replies that carry the friend relation.
 */
public interface RelationInfo {
    /**
     * Returned as a byte; FriendRelations widens it to int and treats only 1 as friend.
     */
    public byte getRelation();
}
