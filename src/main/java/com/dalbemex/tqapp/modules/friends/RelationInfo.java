package com.dalbemex.tqapp.modules.friends;

/**
 * Indicates interface that whether has the friend relation info.
 */
public interface RelationInfo {
    /**
     * Returned as a byte; FriendRelations widens it to int and treats only 1 as friend.
     */
    public byte getRelation();
}
