/*
 * Relation checks. Only relation code 1 counts as a friend, and a null RelationInfo is never a
 * friend.
 */
package com.dalbemex.tqapp.modules.friends;

public class FriendRelations {
    public static boolean isFriendRelation(int relation) {
        return relation == 1;
    }

    public static boolean isFriend(RelationInfo relationInfo) {
        return relationInfo != null && isFriendRelation(relationInfo.getRelation());
    }
}
